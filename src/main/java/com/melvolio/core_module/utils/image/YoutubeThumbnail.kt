/*
 * Holds both thumbnail URLs built for one YouTube video ID.
 */
package com.melvolio.core_module.utils.image

data class YoutubeThumbnail(
    val maxRes: String,
    val hq: String
)
