package com.melvolio.core_module.localization.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of assets/localization/language_list.json: the code that keys localizedStrings.json,
 * the name shown as title, the second name shown as subtitle and the flag file under flags/.
 */
public class Language {

    @SerializedName("langCode")
    private String langCode = "";

    @SerializedName("title")
    private String title = "";

    @SerializedName("subtitle")
    private String subtitle = "";

    @SerializedName("image")
    private String image = "";

    public String getLangCode() {
        return langCode;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }
}
