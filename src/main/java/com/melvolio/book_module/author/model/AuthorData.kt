/*
 * Pairs a nullable author count with a mutable list of AuthorItem rows.
 */
package com.melvolio.book_module.author.model

data class AuthorData(
    var count: Int? = null,
    var rows: ArrayList<AuthorItem>? = ArrayList()
)
