/*
 * Immutable pair of an author's display name and its ID as a string, forming one entry of the
 * author dropdown.
 */
package com.melvolio.book_module.dropdown;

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
