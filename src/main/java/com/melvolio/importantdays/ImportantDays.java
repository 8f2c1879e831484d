package com.melvolio.importantdays;

/**
 * One row of important_days (the holidays list): its id, title, and the Arabic and English date
 * texts in the chosen language.
 */
public class ImportantDays {
    private String id;
    private String title;
    private String dateAr;
    private String dateEn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDateAr() {
        return dateAr;
    }

    public void setDateAr(String dateAr) {
        this.dateAr = dateAr;
    }

    public String getDateEn() {
        return dateEn;
    }

    public void setDateEn(String dateEn) {
        this.dateEn = dateEn;
    }
}
