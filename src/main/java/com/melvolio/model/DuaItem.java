/*
 * Serializable bean for one dua entry. It holds string fields for the title, text,
 * transliteration, meaning, source, benefit, audio, id and category id, plus an int status. Each
 * field is set and read through a plain accessor with no validation. Strings stay null until set.
 */
package com.melvolio.model;

import java.io.Serializable;

public class DuaItem implements Serializable {

    private String title;
    private String transliteration;
    private String audio;
    private String source;
    private String dua;
    private String meaning;
    /**
     * Held as a String, so comparing ids needs equals rather than ==.
     */
    private String id;
    private String benefit;
    /**
     * Defaults to 0 when setStatus is never called; the class gives no meaning to its values.
     */
    private int status;
    /**
     * Stored as a string, like id.
     */
    private String cat_id;

    public String getAudio() {
        return audio;
    }

    public String getBenefit() {
        return benefit;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getDua() {
        return dua;
    }

    public String getId() {
        return id;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setDua(String dua) {
        this.dua = dua;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransliteration(String transliteration) {
        this.transliteration = transliteration;
    }
}
