/*
 * Gson model for a speaker list: count maps to count, and rows maps to the speaker list read
 * through getSpeakers and setSpeakers.
 */
package com.melvolio.boyan.model.speaker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpeakerData {


    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Stays null when the JSON has no rows array, so callers of getSpeakers must check for null.
     */
    @SerializedName("rows")
    @Expose
    private List<SpeakerItem> speakerParams = null;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }


    public List<SpeakerItem> getSpeakers() {
        return speakerParams;
    }

    public void setSpeakers(List<SpeakerItem> speakerParams) {
        this.speakerParams = speakerParams;
    }

}
