/*
 * Data holder for a Quran notification: an id, sura and verse ids, and the full text used for
 * sharing. Only id carries the Gson Expose and SerializedName annotations. If Gson is built to
 * require Expose, the other three fields are skipped; otherwise they map by their field names.
 */
package com.dorrovia.utils.notification.quran_dua.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuranNotification {

    @Expose
    @SerializedName("id")
    private Integer id;
    private Integer suraId;
    private Integer versesId;

    private String shareFullText;

    /**
     * All fields are boxed and may be null, and the constructor stores them without checks.
     */
    public QuranNotification(Integer id, Integer suraId, Integer versesId, String shareFullText) {
        this.id = id;
        this.suraId = suraId;
        this.versesId = versesId;
        this.shareFullText = shareFullText;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSuraId() {
        return suraId;
    }

    public void setSuraId(Integer suraId) {
        this.suraId = suraId;
    }

    public Integer getVersesId() {
        return versesId;
    }

    public void setVersesId(Integer versesId) {
        this.versesId = versesId;
    }

    public String getShareFullText() {
        return shareFullText;
    }

    public void setShareFullText(String shareFullText) {
        this.shareFullText = shareFullText;
    }
}
