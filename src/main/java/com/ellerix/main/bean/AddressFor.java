/*
 * Holds a JSON response as Gson maps it: each field is filled from the key named in its
 * SerializedName annotation, and the getters and setters hand the lists over as stored, without
 * copying them.
 */
package com.ellerix.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 根据地址解析经纬度对应的实体类
 */
public class AddressFor implements Serializable {

    @SerializedName("attribution")
    private String attribution;
    @SerializedName("features")
    private List<Feature> features;
    /**
     * The query key is read as a list of strings here, while AddressRes reads the same key as a
     * list of doubles.
     */
    @SerializedName("query")
    private List<String> query;
    @SerializedName("type")
    private String type;

    public String getAttribution() {
        return attribution;
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public List<String> getQuery() {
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

    public void setQuery(List<String> query) {
        this.query = query;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Fields that are absent print as null, because string concatenation turns a null
        // reference into that word.
        return "AddressFor{" +
                "type='" + type + '\'' +
                ", query=" + query +
                ", features=" + features +
                ", attribution='" + attribution + '\'' +
                '}';
    }
}
