/*
 * Holds one entry of a Feature's context list. Gson maps the JSON keys onto fields, and short_code
 * is the only key whose field name differs from it.
 */
package com.ellerix.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Context implements Serializable {
    /**
     * Each field stays null when the JSON lacks its key.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("text")
    private String text;

    @SerializedName("wikidata")
    private String wikidata;

    @SerializedName("short_code")
    private String shortCode;

    public String getShortCode() {
        return shortCode;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getWikidata() {
        return wikidata;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWikidata(String wikidata) {
        this.wikidata = wikidata;
    }

    /**
     * Prints each field quoted, so a missing value shows as 'null'. Feature.toString includes this
     * output for every context entry.
     */
    @Override
    public String toString() {
        return "Context{" +
                "id='" + id + '\'' +
                ", text='" + text + '\'' +
                ", wikidata='" + wikidata + '\'' +
                ", shortCode='" + shortCode + '\'' +
                '}';
    }
}
