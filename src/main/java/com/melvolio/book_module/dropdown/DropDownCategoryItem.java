package com.melvolio.book_module.dropdown;

/**
 * One entry of the category drop-down: the shown text and the category id sent with a search
 * (empty for the "all" entry).
 */
public class DropDownCategoryItem {
    private String text;
    private String categoryId;

    public DropDownCategoryItem(String text, String categoryId) {
        this.text = text;
        this.categoryId = categoryId;
    }

    public String getText() {
        return text;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
