/*
 * Holds one entry's fields (an id, three text labels, an order string, an int scroll target and
 * three flags) as a mutable bean that Android can pass between components through a Parcel. The
 * Parcel constructor and writeToParcel must handle the same nine values in the same order, because
 * parcel data carries no field names. CREATOR is what the framework calls to rebuild an instance,
 * and hashCode folds in every field.
 */
package com.melvolio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class NamazItem implements Parcelable {

    private String id;
    private String title;
    private String key;
    private String titleEr;
    private int scrollsTo;
    private String order;
    private boolean isFaraj;
    private boolean isNafal;
    private boolean isProhibited;

    public NamazItem() {
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them: id, title, key, titleEr,
     * scrollsTo, order, then the three flags. Adding or reordering a field in one method without
     * the other shifts every later read.
     */
    protected NamazItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        key = in.readString();
        titleEr = in.readString();
        scrollsTo = in.readInt();
        order = in.readString();
        // Each flag travels as one byte, and any nonzero byte reads as true, matching the 1 or 0
        // written by writeToParcel.
        isFaraj = in.readByte() != 0;
        isNafal = in.readByte() != 0;
        isProhibited = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitleEr() {
        return titleEr;
    }

    public void setTitleEr(String titleEr) {
        this.titleEr = titleEr;
    }

    public int getScrollsTo() {
        return scrollsTo;
    }

    public void setScrollsTo(int scrollsTo) {
        this.scrollsTo = scrollsTo;
    }

    public boolean isFaraj() {
        return isFaraj;
    }

    public void setFaraj(boolean faraj) {
        isFaraj = faraj;
    }

    public boolean isNafal() {
        return isNafal;
    }

    public void setNafal(boolean nafal) {
        isNafal = nafal;
    }

    public boolean isProhibited() {
        return isProhibited;
    }

    public void setProhibited(boolean prohibited) {
        isProhibited = prohibited;
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(key);
        parcel.writeString(titleEr);
        parcel.writeInt(scrollsTo);
        parcel.writeString(order);
        parcel.writeByte((byte) (isFaraj ? 1 : 0));
        parcel.writeByte((byte) (isNafal ? 1 : 0));
        parcel.writeByte((byte) (isProhibited ? 1 : 0));
    }

    public static final Creator<NamazItem> CREATOR = new Creator<NamazItem>() {
        @Override
        public NamazItem createFromParcel(Parcel in) {
            return new NamazItem(in);
        }

        @Override
        public NamazItem[] newArray(int size) {
            return new NamazItem[size];
        }
    };

    @Override
    public int hashCode() {
        // Mixes all nine fields, so calling any setter on an item changes its hash. An item stored
        // as a key in a hashed collection should not be mutated while it sits there.
        return Objects.hash(id, title, key, titleEr, scrollsTo, order, isFaraj, isNafal, isProhibited);
    }

}
