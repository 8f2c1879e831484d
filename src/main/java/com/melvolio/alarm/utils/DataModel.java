/*
 * Holds the display data for one list entry: a title plus optional details (plain or styled),
 * icon, action string, image, link and numeric id. Each overloaded constructor fills a different
 * subset of fields, and anything it does not take keeps Java's default of null, 0 or false. Apart
 * from the link, values are fixed once the object is built.
 */
package com.melvolio.alarm.utils;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

public class DataModel {

    private String title;
    private String title_bn;
    private Drawable icon;
    private String details;
    /**
     * Styled alternative to details; the constructor that takes it leaves details null, and every
     * other constructor leaves this null.
     */
    private SpannableStringBuilder detailsSpn;
    private String action;
    /**
     * Stays 0 unless the (title, id) constructor is used.
     */
    private int id;
    private String image;
    private String url;
    private String type;
    private boolean login_required;

    public DataModel(String title) {
        this.title = title;
        this.action = action;
    }

    public DataModel(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public DataModel(String title, String action) {
        this.title = title;
        this.action = action;
    }

    public DataModel(String title, String action, String image) {
        this.title = title;
        this.action = action;
        this.image = image;
    }

    /**
     * Details comes second here, before action, unlike the (title, action, image) order.
     */
    public DataModel(String title, String details, String action, String image, String url) {
        this.title = title;
        this.details = details;
        this.action = action;
        this.image = image;
        this.url = url;
    }

    public DataModel(String title, Drawable icon, String action) {
        this.title = title;
        this.icon = icon;
        this.action = action;
    }

    public DataModel(String title, String details, Drawable icon, String action) {
        this.title = title;
        this.details = details;
        this.icon = icon;
        this.action = action;
    }

    /**
     * Matches the (title, details, icon, action) form except for the second argument's type, so
     * Java picks between them by the static type passed.
     */
    public DataModel(String title, SpannableStringBuilder detailsSpn, Drawable icon, String action) {
        this.title = title;
        this.detailsSpn = detailsSpn;
        this.icon = icon;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleBn() { return title_bn; }

    public Drawable getIcon() {
        return icon;
    }

    public String getDetails() {
        return details;
    }

    public SpannableStringBuilder getDetailsSpn() {
        return detailsSpn;
    }

    public String getAction() {
        return action;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public boolean isLogin_required() {
        return login_required;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Only the link has a setter; it replaces any value given to the five-argument constructor.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
