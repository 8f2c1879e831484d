/*
 * Immutable pair of a header title and an image string.
 */
package com.melvolio.question.adapter

data class MasayelHeaderModel(
    val title:String,
    val image:String
)
