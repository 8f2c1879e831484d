/*
 * Wrapper whose data defaults to an empty CategoryData rather than null.
 */
package com.melvolio.books.category.model

data class CategoryResponse(
    var data: CategoryData? = CategoryData()
)
