/*
 * Outer wrapper whose data defaults to an empty CategoryData, though the type still allows null.
 */
package com.melvolio.book_module.category.model

data class CategoryResponse(
    var data: CategoryData? = CategoryData()
)
