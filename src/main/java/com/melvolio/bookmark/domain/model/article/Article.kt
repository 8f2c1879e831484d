/*
 * Holds one article with its tags, optional attachments and writer; the nullable fields may be
 * absent, while tags and writer must always be supplied.
 */
package com.melvolio.bookmark.domain.model.article

data class Article(
    val id: Int,
    val title: String?,
    val description: String?,
    val excerpt: String?,
    val views: Int?,
    val writerId: Int,
    val publishDate: String ,
    val reference: String?,
    val postType: String,
    val userId: Int,
    val sequence: Int?,
    val status: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val tags: List<Tag>,
    val attachments: List<Attachment>?,
    val writer: Writer
)
