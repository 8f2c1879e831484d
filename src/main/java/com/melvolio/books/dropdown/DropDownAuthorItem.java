/*
 * Holds one author drop-down entry, an immutable pair of display name and id string, built by
 * DropDownList.
 */
package com.melvolio.books.dropdown;

public class DropDownAuthorItem {
    private String author;
    private String authorId;

    public DropDownAuthorItem(String author, String authorId) {
        this.author = author;
        this.authorId = authorId;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorId() {
        return authorId;
    }


}
