/*
 * Wraps author data, defaulting to an empty AuthorData instead of null.
 */
package com.melvolio.books.author.model

data class AuthorResponse(
    var data: AuthorData? = AuthorData()
)
