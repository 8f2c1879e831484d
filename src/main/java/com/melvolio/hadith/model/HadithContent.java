/*
 * Plain Gson data holder for one hadith record: ids, status, raw timestamps, titles in three
 * languages, an explanation, and its tag and reference lists. Each field is filled from the JSON
 * key named in its @SerializedName. @Expose only matters if the Gson instance was built to exclude
 * fields without it. Boxed types and null list defaults mean a missing key leaves the field null
 * rather than false, zero or empty.
 */
package com.melvolio.hadith.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HadithContent {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("explanation")
    @Expose
    private String explanation;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("title_arabic")
    @Expose
    private String titleArabic;
    @SerializedName("title_bangla")
    @Expose
    private String titleBangla;
    @SerializedName("title_english")
    @Expose
    private String titleEnglish;
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("tags")
    @Expose
    private List<HadithTag> hadithTags = null;

    /**
     * Same null rule as the tag list when the "refs" key is absent.
     */
    @SerializedName("refs")
    @Expose
    private List<HadithRef> hadithRefs = null;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }


    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


    public String getTitleArabic() {
        return titleArabic;
    }

    public void setTitleArabic(String titleArabic) {
        this.titleArabic = titleArabic;
    }

    public String getTitleBangla() {
        return titleBangla;
    }

    public void setTitleBangla(String titleBangla) {
        this.titleBangla = titleBangla;
    }

    public String getTitleEnglish() {
        return titleEnglish;
    }

    public void setTitleEnglish(String titleEnglish) {
        this.titleEnglish = titleEnglish;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<HadithTag> getHadithTags() {
        return hadithTags;
    }

    public void setHadithTags(List<HadithTag> hadithTags) {
        this.hadithTags = hadithTags;
    }


    public List<HadithRef> getHadithRefs() {
        return hadithRefs;
    }

    public void setHadithRefs(List<HadithRef> hadithRefs) {
        this.hadithRefs = hadithRefs;
    }

}
