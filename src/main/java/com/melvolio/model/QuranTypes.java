/*
 * Gson-mapped holder for six string values, each bound to a JSON key by @SerializedName, with
 * plain getters and setters and no other logic.
 */
package com.melvolio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class QuranTypes {

    /**
     * Gson reads the key given in the annotation, not the field name. Renaming a Java field is
     * safe, but changing an annotation string changes which JSON key fills it.
     */
    @SerializedName("offline")
    @Expose
    private String offline;
    @SerializedName("hafizi")
    @Expose
    private String hafizi;
    /**
     * This is the one field here whose key contains an underscore; the annotation maps
     * hafizi_emdadia onto the camelCase field.
     */
    @SerializedName("hafizi_emdadia")
    @Expose
    private String hafiziEmdadia;
    @SerializedName("nurani")
    @Expose
    private String nurani;
    @SerializedName("madani")
    @Expose
    private String madani;
    @SerializedName("tajweed")
    @Expose
    private String tajweed;

    public String getOffline() {
        return offline;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public String getHafizi() {
        return hafizi;
    }

    public void setHafizi(String hafizi) {
        this.hafizi = hafizi;
    }

    public String getHafiziEmdadia() {
        return hafiziEmdadia;
    }

    public void setHafiziEmdadia(String hafiziEmdadia) {
        this.hafiziEmdadia = hafiziEmdadia;
    }

    public String getNurani() {
        return nurani;
    }

    public void setNurani(String nurani) {
        this.nurani = nurani;
    }

    public String getMadani() {
        return madani;
    }

    public void setMadani(String madani) {
        this.madani = madani;
    }

    public String getTajweed() {
        return tajweed;
    }

    public void setTajweed(String tajweed) {
        this.tajweed = tajweed;
    }
}
