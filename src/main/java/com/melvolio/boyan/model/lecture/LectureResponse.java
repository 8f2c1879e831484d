/*
 * Gson wrapper that maps a JSON object's data field to a LectureData; getData returns null when
 * that field is absent.
 */
package com.melvolio.boyan.model.lecture;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LectureResponse {

    @SerializedName("data")
    @Expose
    private LectureData data;

    public LectureData getData() {
        return data;
    }

    public void setData(LectureData data) {
        this.data = data;
    }

}
