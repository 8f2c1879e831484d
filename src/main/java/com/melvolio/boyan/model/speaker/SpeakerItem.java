/*
 * Gson data holder for a speaker row, holding its nested featured lecture. All fields come from
 * JSON except position, which list code sets after parsing.
 */
package com.melvolio.boyan.model.speaker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model of one speaker of the speaker API, with the featured (latest) lecture; position is the row it was last shown in. */
public class SpeakerItem {
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * The annotation string, not the field name, must match the JSON key.
     */
    @SerializedName("name_bangla")
    @Expose
    private String nameBangla;

    @SerializedName("about")
    @Expose
    private String about;

    /**
     * This object is parsed as FeaturedSpeaker and stays null when the key is missing.
     */
    @SerializedName("featured")
    @Expose
    private FeaturedSpeaker featured;

    /**
     * Gson skips transient fields, so this value is neither read from nor written to JSON and is 0
     * until setPosition is called.
     */
    private transient int position;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNameBangla() {
        return nameBangla;
    }

    public void setNameBangla(String nameBangla) {
        this.nameBangla = nameBangla;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public FeaturedSpeaker getFeatured() {
        return featured;
    }

    public void setFeatured(FeaturedSpeaker featured) {
        this.featured = featured;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
