/*
 * A plain holder for one dua's fields, filled through its setters and read through its getters.
 * Every field is a String that starts as null. There are no checks or conversions, so each getter
 * returns exactly what its setter last stored.
 */
package com.melvolio.model;

import java.io.Serializable;

/**
 * One dua as the dua database's duas table holds it (benefitSource is the benefit_source column);
 * Serializable so lists of it travel in Bundles.
 */
public class DuaDetailsItem implements Serializable {

    /**
     * A String here, the same type as DuaCategoryItem's id.
     */
    private String id;
    private String title;
    private String dua;
    private String transliteration;
    private String meaning;
    private String source;
    private String benefit;
    /**
     * Its column name is benefit_source, so whatever fills this object has to map that column to
     * setBenefitSource.
     */
    private String benefitSource;
    private String audio;
    /**
     * The only snake_case field, with getCat_id and setCat_id to match, so property-name based
     * mapping sees it as cat_id; it is a String like the category id.
     */
    private String cat_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDua() {
        return dua;
    }

    public void setDua(String dua) {
        this.dua = dua;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public void setTransliteration(String transliteration) {
        this.transliteration = transliteration;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getBenefit() {
        return benefit;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public String getBenefitSource() {
        return benefitSource;
    }

    public void setBenefitSource(String benefitSource) {
        this.benefitSource = benefitSource;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }
}
