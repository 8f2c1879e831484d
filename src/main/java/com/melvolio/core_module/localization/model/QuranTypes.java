/*
 * A Gson model holding display labels for a set of Quran script styles, plus an offline label.
 * Each field is read from the JSON key in its @SerializedName and has a plain getter and setter. A
 * field whose key is absent from the JSON stays null.
 */
package com.melvolio.core_module.localization.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuranTypes {

    @SerializedName("hafizi")
    @Expose
    private String hafizi;

    /**
     * The JSON key uses an underscore while the Java field is camelCase; parsing depends only on
     * the annotation's string, so both must be kept in step when either changes.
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

    @SerializedName("naskh")
    @Expose
    private String naskh;

    /**
     * The color entries are separate labels with their own keys, independent of the plain hafizi
     * and madani fields.
     */
    @SerializedName("color_hafizi")
    @Expose
    private String colorHafizi;

    @SerializedName("color_madani")
    @Expose
    private String colorMadani;

    /**
     * The offline label is declared last, but its accessors come first; the order of members has
     * no effect on how Gson maps them.
     */
    @SerializedName("offline")
    @Expose
    private String offline;

    public String getOffline() {
        return offline;
    }

    /**
     * None of the setters validate input, so null or empty strings pass straight through to
     * whoever displays them.
     */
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

    public String getNaskh() {
        return naskh;
    }

    public void setNaskh(String naskh) {
        this.naskh = naskh;
    }

    public String getColorHafizi() {
        return colorHafizi;
    }

    public void setColorHafizi(String colorHafizi) {
        this.colorHafizi = colorHafizi;
    }

    public String getColorMadani() {
        return colorMadani;
    }

    public void setColorMadani(String colorMadani) {
        this.colorMadani = colorMadani;
    }
}
