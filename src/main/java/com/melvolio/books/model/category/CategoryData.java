/*
 * Holds the "data" object of the category response: a "count" number and the "rows" array of
 * CategoryRow, each null when its key is missing.
 */
package com.melvolio.books.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryData {

    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * DropDownList loops over this list's size; count is not consulted.
     */
    @SerializedName("rows")
    @Expose
    private List<CategoryRow> categoryRows = null;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<CategoryRow> getCategoryRows() {
        return categoryRows;
    }

    public void setCategoryRows(List<CategoryRow> categoryRows) {
        this.categoryRows = categoryRows;
    }

}
