/*
 * Holds three string values (id, title, fajayel) with getters and setters, and implements
 * Parcelable so the platform can move it through a Parcel. writeToParcel and the private Parcel
 * constructor must use the same field order, and CREATOR connects the platform to that
 * constructor.
 */
package com.melvolio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NamajInfo implements Parcelable {

    private String id;
    private String title;
    private String fajayel;

    public NamajInfo() {
    }

    public NamajInfo(String id, String title, String fajayel) {
        this.id = id;
        this.title = title;
        this.fajayel = fajayel;
    }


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

    public String getFajayel() {
        return fajayel;
    }

    public void setFajayel(String fajayel) {
        this.fajayel = fajayel;
    }

    /**
     * Reads id, title and fajayel in the order writeToParcel writes them. Changing one order
     * without the other silently swaps values, because all three are plain strings.
     */
    private NamajInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        fajayel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(fajayel);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this static field by name to rebuild instances and arrays, so it must
     * stay public static and named CREATOR.
     */
    public static final Parcelable.Creator<NamajInfo> CREATOR = new Parcelable.Creator<NamajInfo>() {
        public NamajInfo createFromParcel(Parcel in) {
            return new NamajInfo(in);
        }

        public NamajInfo[] newArray(int size) {
            return new NamajInfo[size];
        }
    };
}
