/*
 * Mirrors AddressFor field for field and is filled by Gson from the same four JSON keys, but it
 * reads query as numbers and does not implement Serializable.
 */
package com.ellerix.main.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 地址解析地址的地址对应的实体类
 */
public class AddressRes{

    @SerializedName("attribution")
    private String attribution;
    @SerializedName("features")
    private List<Feature> features;
    /**
     * Each element must be a JSON number, or a string that parses as one, for Gson to read it as a
     * Double.
     */
    @SerializedName("query")
    private List<Double> query;
    @SerializedName("type")
    private String type;

    public String getAttribution() {
        return attribution;
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public List<Double> getQuery() {
        return query;
    }

    public String getType() {
        return type;
    }

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }

    public void setFeatures(List<Feature> features) {
        this.features = features;
    }

    public void setQuery(List<Double> query) {
        this.query = query;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Fields print in the order type, query, features, attribution, and the features list
        // prints through each Feature's own toString.
        return "AddressRes{" +
                "type='" + type + '\'' +
                ", query=" + query +
                ", features=" + features +
                ", attribution='" + attribution + '\'' +
                '}';
    }
}
