/*
 * Gson wrapper whose data field maps to a SpeakerData; getData returns null when the JSON lacks
 * data.
 */
package com.melvolio.boyan.model.speaker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpeakerResponse {

    @SerializedName("data")
    @Expose
    private SpeakerData speakerData;

    public SpeakerData getData() {
        return speakerData;
    }

    public void setData(SpeakerData speakerData) {
        this.speakerData = speakerData;
    }


}
