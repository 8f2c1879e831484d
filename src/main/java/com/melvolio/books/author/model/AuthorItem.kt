/*
 * Describes one author. Every field is nullable with a null default, so any of them may be absent.
 * Serializable lets instances go wherever Java serialization is required.
 */
package com.melvolio.books.author.model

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
    var total_kitab: String? = null
) : Serializable
