/*
 * Holds a count and the list of category rows. The list defaults to empty rather than null.
 */
package com.melvolio.book_module.category.model

data class CategoryData(
    var count: Int? = null,
    var rows: ArrayList<CategoryItem> = arrayListOf(),
)
