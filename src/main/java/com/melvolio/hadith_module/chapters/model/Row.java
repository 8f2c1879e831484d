/*
 * Gson model of one chapter of a hadith book. It exposes getters only, so its fields are set by
 * Gson through reflection. The chapter list uses its titles, hadith total and range.
 */
package com.melvolio.hadith_module.chapters.model;

import com.google.gson.annotations.SerializedName;
import com.melvolio.hadith_module.ci_sections.model.Book;

/**
 * One chapter of a hadith book, with the book it belongs to, filled by Gson from the API's keys.
 */
public class Row {
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    @SerializedName("title_en")
    private String titleEn;
    @SerializedName("title_ar")
    private String titleAr;
    @SerializedName("book_id")
    private Integer bookId;
    @SerializedName("total_section")
    private Integer totalSection;
    /**
     * Null or 0 makes the chapter list treat the chapter as having no hadith and block taps.
     */
    @SerializedName("total_hadith")
    private Integer totalHadith;
    /**
     * Start and end are strings, shown as given in the chapter list's "start - end" subtitle.
     */
    @SerializedName("range_start")
    private String rangeStart;
    @SerializedName("range_end")
    private String rangeEnd;
    /**
     * The nested book object, with its own keys; it is null when the response omits it.
     */
    @SerializedName("book")
    private Book book;

    public Integer getId() { return id; }
    public String getTitle() { return title; }
    public String getTitleEn() { return titleEn; }
    public String getTitleAr() { return titleAr; }
    public Integer getBookId() { return bookId; }
    public Integer getTotalSection() { return totalSection; }
    public Integer getTotalHadith() { return totalHadith; }
    public String getRangeStart() { return rangeStart; }
    public String getRangeEnd() { return rangeEnd; }
    public Book getBook() { return book; }
}
