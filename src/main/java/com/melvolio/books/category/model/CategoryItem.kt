/*
 * One category record with every field nullable; total_kitab is text that the view holder parses.
 * It is Serializable, so it can go into a Bundle or Intent extra.
 */
package com.melvolio.books.category.model

import java.io.Serializable

data class CategoryItem(
    var id: String? = null,
    var title: String? = null,
    var sequence: Int? = null,
    var views: String? = null,
    var status: Boolean? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var total_kitab: String? = null
) : Serializable
