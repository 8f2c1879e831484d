/*
 * Plain data holder that Gson fills from lecture JSON and that screens read back through getters.
 * Each field takes the value of the JSON key in its annotation, and the speaker key is parsed by
 * the same rules into a nested SpeakerItem.
 */
package com.melvolio.boyan.model.lecture;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model of one lecture of the lecture API ("rows" of a lecture page), with its speaker. */
public class LectureItem {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * The annotation string, not the field name, must match the JSON key, so a field can be
     * renamed safely but the string cannot.
     */
    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    /**
     * Boxed Integer fields stay null when the key is absent or null, so check them before
     * unboxing.
     */
    @SerializedName("views")
    @Expose
    private Integer views;

    @SerializedName("speaker_id")
    @Expose
    private Integer speakerId;

    /**
     * This nested speaker's transient position is never read from JSON and starts at 0.
     */
    @SerializedName("speaker")
    @Expose
    private com.melvolio.boyan.model.speaker.SpeakerItem speaker;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public com.melvolio.boyan.model.speaker.SpeakerItem getSpeaker() {
        return speaker;
    }

    public void setSpeaker(com.melvolio.boyan.model.speaker.SpeakerItem speaker) {
        this.speaker = speaker;
    }

}
