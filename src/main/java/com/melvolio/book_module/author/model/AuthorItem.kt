/*
 * Describes one author with mutable fields that all default to null; implementing Serializable
 * lets instances pass through Java object serialization.
 */
package com.melvolio.book_module.author.model

import java.io.Serializable

data class AuthorItem(
    var id: String? = null,
    var name_english: String? = null,
    var name_bangla: String? = null,
    var about: String? = null,
    var image: String? = null,
    var sequence: Int? = null,
    var views: String? = null,
    var status: Boolean? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var total_kitab: String? = null,
) : Serializable
