/*
 * Pairs a nullable count with a list of author rows that starts empty.
 */
package com.melvolio.books.author.model

import java.util.ArrayList

data class AuthorData(
    var count: Int? = null,
    var rows: ArrayList<AuthorItem> = arrayListOf()
)
