/*
 * Mutable holder of six text or number fields and three boolean flags that can travel through an
 * Android Parcel and be hashed. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order, so the two must always change together. CREATOR
 * lets Android rebuild single instances and arrays from a Parcel.
 */
package com.melvolio.alarm.alarm.model;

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

    public NamazItem() {}

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reading out of order would
     * shift every later value onto the wrong field. Each flag arrives as a byte, and any nonzero
     * byte counts as true.
     */
    protected NamazItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        key = in.readString();
        titleEr = in.readString();
        scrollsTo = in.readInt();
        order = in.readString();
        isFaraj = in.readByte() != 0;
        isNafal = in.readByte() != 0;
        isProhibited = in.readByte() != 0;
    }

    /**
     * Android looks up this static field to recreate NamazItem objects, and typed arrays of them,
     * when unparceling.
     */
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

    /* ========== Getters / Setters ========== */

    public String getId() { return id; }
    public String getOrder() { return order; }

    public void setOrder(String order) { this.order = order; }
    public void setId(String id) { this.id = id; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }

    public String getTitleEr() { return titleEr; }
    public void setTitleEr(String titleEr) { this.titleEr = titleEr; }

    public int getScrollsTo() { return scrollsTo; }
    public void setScrollsTo(int scrollsTo) { this.scrollsTo = scrollsTo; }

    public boolean isFaraj() { return isFaraj; }
    public void setFaraj(boolean faraj) { isFaraj = faraj; }

    public boolean isNafal() { return isNafal; }
    public void setNafal(boolean nafal) { isNafal = nafal; }

    public boolean isProhibited() { return isProhibited; }
    public void setProhibited(boolean prohibited) { isProhibited = prohibited; }

    /* ========== Parcelable ========== */

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are written, so the bitmask is zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(key);
        dest.writeString(titleEr);
        dest.writeInt(scrollsTo);
        dest.writeString(order);

        // Each flag is stored as byte 1 or 0, which matches the readByte() != 0 decoding in the
        // constructor.
        dest.writeByte((byte) (isFaraj ? 1 : 0));
        dest.writeByte((byte) (isNafal ? 1 : 0));
        dest.writeByte((byte) (isProhibited ? 1 : 0));
    }

    /* ========== hashCode ========== */

    @Override
    public int hashCode() {

        // Combines all nine fields, so any setter call changes the result, and null fields are
        // allowed. equals is not overridden, so equality stays identity-based.
        return Objects.hash(
                id,
                title,
                key,
                titleEr,
                scrollsTo,
                order,
                isFaraj,
                isNafal,
                isProhibited
        );
    }

}
