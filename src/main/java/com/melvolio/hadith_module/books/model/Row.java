/*
 * Plain Gson model of one hadith book: each field is read from its matching JSON key, and the
 * getters and setters expose the fields with no checks or conversion.
 */
package com.melvolio.hadith_module.books.model;

import com.google.gson.annotations.SerializedName;

/**
 * One hadith book of the "books" API, filled by Gson from its keys. A missing key leaves null.
 */
public class Row {
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    /**
     * "title_en" and "english_title" are separate keys, each filled only when the response has it.
     */
    @SerializedName("title_en")
    private String titleEn;
    @SerializedName("english_title")
    private String englishTitle;
    @SerializedName("title_ar")
    private String titleAr;
    @SerializedName("publication")
    private String publication;
    @SerializedName("description")
    private String description;
    /**
     * The sequence arrives as a string, so any ordering by it compares text unless a caller
     * converts it.
     */
    @SerializedName("sequence")
    private String sequence;
    /**
     * The section and hadith totals are boxed, so a missing or null key stays null instead of 0.
     */
    @SerializedName("total_section")
    private Integer totalSection;
    @SerializedName("total_hadith")
    private Integer totalHadith;
    /**
     * A primitive, unlike the other fields: when the key is missing, it stays false rather than
     * null.
     */
    @SerializedName("has_title")
    private boolean hasTitle;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTitleEn() { return titleEn; }
    public void setTitleEn(String titleEn) { this.titleEn = titleEn; }
    public String getEnglishTitle() { return englishTitle; }
    public void setEnglishTitle(String englishTitle) { this.englishTitle = englishTitle; }
    public String getTitleAr() { return titleAr; }
    public void setTitleAr(String titleAr) { this.titleAr = titleAr; }
    public String getPublication() { return publication; }
    public void setPublication(String publication) { this.publication = publication; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getSequence() { return sequence; }
    public void setSequence(String sequence) { this.sequence = sequence; }
    public Integer getTotalSection() { return totalSection; }
    public void setTotalSection(Integer totalSection) { this.totalSection = totalSection; }
    public Integer getTotalHadith() { return totalHadith; }
    public void setTotalHadith(Integer totalHadith) { this.totalHadith = totalHadith; }
    /**
     * Named getHasTitle and read-only; only Gson, through reflection, sets hasTitle.
     */
    public boolean getHasTitle() { return hasTitle; }
}
