/*
 * Gson target for the top level of the author response; its "data" object maps to AuthorData,
 * which stays null when the key is absent.
 */
package com.melvolio.books.model.author;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Author {

    @SerializedName("data")
    @Expose
    private AuthorData authorData;

    public AuthorData getAuthorData() {
        return authorData;
    }

    public void setAuthorData(AuthorData authorData) {
        this.authorData = authorData;
    }

}
