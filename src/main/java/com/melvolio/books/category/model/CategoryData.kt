/*
 * One page of categories: an optional count plus rows, which default to empty.
 */
package com.melvolio.books.category.model

data class CategoryData(
    var count: Int? = null,
    var rows: ArrayList<CategoryItem> = arrayListOf()
)
