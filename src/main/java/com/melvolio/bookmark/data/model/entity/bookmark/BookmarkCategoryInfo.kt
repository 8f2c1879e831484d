/*
 * Holds one bookmark category's Bangla and English titles, count suffixes and image file name.
 */
package com.melvolio.bookmark.data.model.entity.bookmark

data class BookmarkCategoryInfo(
    val banglaTitle: String,
    val englishTitle: String,

    val banglaSuffix: String,
    val englishSingularSuffix: String,
    val englishPluralSuffix: String,
    val assetImage: String
)
