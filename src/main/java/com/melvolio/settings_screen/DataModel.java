/*
 * Holds one settings or menu entry: a title, optional plain or spannable details, an icon or an
 * image reference, an action key, a URL and an id. Each constructor fills a different subset of
 * fields. The remaining fields keep their defaults of null, 0 or false. After construction, only
 * url can change, through setUrl.
 */
package com.melvolio.settings_screen;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

public class DataModel {
    private String title;
    private String title_bn;
    private Drawable icon;
    private String details;
    private SpannableStringBuilder detailsSpn;
    private String action;
    private String url;
    private String type;
    private int id;
    private String image;
    private boolean login_required;

    public DataModel(String title) {

        this.title = title;
        this.action = action;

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
     * Entry identified by a numeric id. Action, details, icon and image stay null.
     */
    public DataModel(String title, int id) {
        this.title = title;
        this.id = id;
    }

    /**
     * Sets details as a plain String. Only the spannable constructor below sets detailsSpn
     * instead, so an entry carries at most one of the two.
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
     * Styled-details variant. It leaves the plain details field null.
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

    public String getTitleBn() {
        return title_bn;
    }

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

    /**
     * Nothing in this class assigns login_required, so this returns false unless something outside
     * the class sets it.
     */
    public boolean isLogin_required() {
        return login_required;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The only mutator, so an entry can be re-pointed at a new URL after it is built.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
