/*
 * Holds the "data" object of a kitab response: a "count" number and the "rows" array of KitabRow,
 * in the same shape as AuthorData and CategoryData; each stays null when its key is absent.
 */
package com.melvolio.books.model.kitab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KitabDataObj {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("rows")
    @Expose
    private List<KitabRow> kitabRows = null;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<KitabRow> getKitabRows() {
        return kitabRows;
    }

    public void setKitabRows(List<KitabRow> kitabRows) {
        this.kitabRows = kitabRows;
    }

}
