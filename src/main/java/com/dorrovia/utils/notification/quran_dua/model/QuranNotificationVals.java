/*
 * Mutable holder that keeps a QuranNotification together with the title and text to show for it
 * and a language code. Every value is set through the constructor and can be replaced later with
 * the setters.
 */
package com.dorrovia.utils.notification.quran_dua.model;

public class QuranNotificationVals {
    private QuranNotification quranNotification;
    private String contentTitle, contentText, quranLangCode;
    public QuranNotificationVals(QuranNotification quranNotification, String contentTitle, String contentText, String quranLangCode) {
        this.quranNotification = quranNotification;
        this.contentTitle = contentTitle;
        this.contentText = contentText;
        this.quranLangCode = quranLangCode;
    }

    public QuranNotification getQuranNotification() {
        return quranNotification;
    }

    public void setQuranNotification(QuranNotification quranNotification) {
        this.quranNotification = quranNotification;
    }
    
    public String getContentTitle() {
        return contentTitle;
    }
    
    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }
    
    public String getContentText() {
        return contentText;
    }
    
    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getQuranLangCode() {
        return quranLangCode;
    }

    public void setQuranLangCode(String quranLangCode) {
        this.quranLangCode = quranLangCode;
    }
}
