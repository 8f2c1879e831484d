package com.notification.quran_dua.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One dua of assets/json_files/notif_dua.json that the daily reminder may show: its id and title. */
public class DuaNotification {

    @Expose
    @SerializedName("dua_id")
    private int duaId;

    @Expose
    @SerializedName("dua_title")
    private String duaTitle;

    public int getDuaId() {
        return duaId;
    }

    public String getDuaTitle() {
        return duaTitle;
    }
}
