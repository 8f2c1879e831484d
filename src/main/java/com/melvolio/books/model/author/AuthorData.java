/*
 * Holds the "data" object of the author response: a "count" number and the "rows" array of
 * AuthorRow, each left null when its key is missing.
 */
package com.melvolio.books.model.author;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthorData {

    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * DropDownList loops over this list's size and never reads count.
     */
    @SerializedName("rows")
    @Expose
    private List<AuthorRow> authorRows = null;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<AuthorRow> getAuthorRows() {
        return authorRows;
    }

    public void setAuthorRows(List<AuthorRow> authorRows) {
        this.authorRows = authorRows;
    }

}
