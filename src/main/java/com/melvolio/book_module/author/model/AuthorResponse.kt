/*
 * Wraps AuthorData under data, which starts as an empty AuthorData rather than null.
 */
package com.melvolio.book_module.author.model

data class AuthorResponse(
    var data: AuthorData? = AuthorData()
)
