/*
 * Gson data holder for the featured lecture nested inside a speaker row. Each field takes the JSON
 * key named in its annotation, and the setters let code build or adjust one by hand.
 */
package com.melvolio.boyan.model.speaker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model of the lecture a speaker row features: its title, video and view count. */
public class FeaturedSpeaker {
    /**
     * Boxed Integer fields are left null when the JSON omits the key or sends null.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * The snake_case key video_url fills the camelCase field; the annotation string must keep
     * matching the JSON key.
     */
    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    @SerializedName("views")
    @Expose
    private Integer views;

    @SerializedName("speaker_id")
    @Expose
    private Integer speakerId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Integer getViews() {
        return views;
    }

    public void setViews(Integer views) {
        this.views = views;
    }

    public Integer getSpeakerId() {
        return speakerId;
    }

    public void setSpeakerId(Integer speakerId) {
        this.speakerId = speakerId;
    }

}
