/*
 * Identifies an article's writer; the Bangla name may be null.
 */
package com.melvolio.bookmark.domain.model.article

data class Writer(
    val id: Int,
    val nameBangla: String?
)
