/*
 * One category record in which every field is nullable and defaults to null. total_kitab is kept
 * as text, which CategoryViewHolder parses to decide whether the row is shown.
 */
package com.melvolio.book_module.category.model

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
): Serializable
