/*
 * Carries one verse and can pass between Android components as a Parcelable. It holds ids,
 * sura_name, two Arabic text fields, other text, transliteration, per-word entries and
 * translations. writeToParcel and the Parcel constructor move id, sura_id, sura_name, verse_id,
 * arabic_content, other_content, transliteration and the translation list, in that order.
 * arabic_content2 and wordsList are not written, so a copy rebuilt from a parcel has them null.
 * The public fields and their getters and setters share the same storage.
 */
package com.dorrovia.tos.quran.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrovia.tos.quran.databases.EntityAllWords;

import java.util.List;

public class QuranDetails implements Parcelable {

    public String id;

    public String sura_id;

    /**
     * The Parcelable machinery calls CREATOR to rebuild objects, and each one goes through the
     * Parcel constructor.
     */
    public static final Creator<QuranDetails> CREATOR = new Creator<QuranDetails>() {
        @Override
        public QuranDetails createFromParcel(Parcel in) {
            return new QuranDetails(in);
        }

        @Override
        public QuranDetails[] newArray(int size) {
            return new QuranDetails[size];
        }
    };

    public String sura_name;

    public String verse_id;

    private String arabic_content;
    private String arabic_content2;
    private String other_content;
    private String transliteration;
    public List<EntityAllWords> wordsList;
    public List<Translation> translationList;

    /**
     * Leaves every field null, for callers that fill the object through setters.
     */
    public QuranDetails() {

    }

    /**
     * Reads must follow the write order in writeToParcel exactly, because Parcel values are
     * positional. Adding a field to only one of the two methods shifts every later value.
     */
    protected QuranDetails(Parcel in) {
        id = in.readString();
        sura_id = in.readString();
        sura_name = in.readString();
        verse_id = in.readString();
        arabic_content = in.readString();
        other_content = in.readString();
        transliteration = in.readString();
        // Requires Translation to provide its own CREATOR. A null list written by writeTypedList
        // comes back as null.
        translationList = in.createTypedArrayList(Translation.CREATOR);
    }

    public List<Translation> getTranslationList() {
        return translationList;
    }

    public void setTranslationList(List<Translation> translationList) {
        this.translationList = translationList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSura_id() {
        return sura_id;
    }

    public void setSura_id(String sura_id) {
        this.sura_id = sura_id;
    }

    public String getSura_name() {
        return sura_name;
    }

    public void setSura_name(String sura_name) {
        this.sura_name = sura_name;
    }

    public String getVerse_id() {
        return verse_id;
    }

    public void setVerse_id(String verse_id) {
        this.verse_id = verse_id;
    }

    public String getArabic_content() {
        return arabic_content;
    }

    public void setArabic_content(String arabic_content) {
        this.arabic_content = arabic_content;
    }

    public String getArabic_content2() {
        return arabic_content2;
    }

    public void setArabic_content2(String arabic_content2) {
        this.arabic_content2 = arabic_content2;
    }

    public String getOther_content() {
        return other_content;
    }

    public void setOther_content(String other_content) {
        this.other_content = other_content;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public void setTransliteration(String transliteration) {
        this.transliteration = transliteration;
    }

    public List<EntityAllWords> getWordsList() {
        return wordsList;
    }

    public void setWordsList(List<EntityAllWords> wordsList) {
        this.wordsList = wordsList;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sura_id);
        dest.writeString(sura_name);
        dest.writeString(verse_id);
        dest.writeString(arabic_content);
        dest.writeString(other_content);
        dest.writeString(transliteration);
        dest.writeTypedList(translationList);
    }
}
