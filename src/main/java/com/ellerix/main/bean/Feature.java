/*
 * Holds one feature record read by Gson, whose @SerializedName annotations map JSON keys such as
 * place_type onto fields. It nests a list of Context entries plus Properties and Geometry objects.
 * toString prints all ten fields and calls each nested object's toString. Getters return the
 * stored references directly, so changing a returned list changes this object.
 */
package com.ellerix.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Feature implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    /**
     * The list fields start null, not empty, so a missing key leaves them null and callers must
     * check before iterating.
     */
    @SerializedName("place_type")
    private List<String> placeType = null;

    /**
     * Boxed, so it holds null rather than 0 when the key is absent.
     */
    @SerializedName("relevance")
    private Double relevance;

    @SerializedName("properties")
    private Properties properties;

    @SerializedName("text")
    private String text;

    /**
     * Keeps the snake_case key as its field name, unlike placeType. In both cases the annotation
     * decides which JSON key is read.
     */
    @SerializedName("place_name")
    private String place_name;

    /**
     * Holds the numbers as a List<Double>, and nothing here checks how many entries it has.
     */
    @SerializedName("center")
    private List<Double> center = null;

    @SerializedName("geometry")
    private Geometry geometry;

    @SerializedName("context")
    private List<Context> context = null;

    public List<Double> getCenter() {
        return center;
    }

    public List<Context> getContext() {
        return context;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public String getId() {
        return id;
    }

    public List<String> getPlaceType() {
        return placeType;
    }

    public String getPlace_name() {
        return place_name;
    }

    public Properties getProperties() {
        return properties;
    }

    public Double getRelevance() {
        return relevance;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setCenter(List<Double> center) {
        this.center = center;
    }

    public void setContext(List<Context> context) {
        this.context = context;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlaceType(List<String> placeType) {
        this.placeType = placeType;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    public void setRelevance(Double relevance) {
        this.relevance = relevance;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Feature{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", placeType=" + placeType +
                ", relevance=" + relevance +
                ", properties=" + properties +
                ", text='" + text + '\'' +
                ", place_name='" + place_name + '\'' +
                ", center=" + center +
                ", geometry=" + geometry +
                ", context=" + context +
                '}';
    }
}
