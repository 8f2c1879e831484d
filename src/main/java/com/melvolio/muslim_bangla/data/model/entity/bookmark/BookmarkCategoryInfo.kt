/*
 * Holds one bookmark category's Bangla and English titles, suffixes and asset image name.
 */
package com.melvolio.muslim_bangla.data.model.entity.bookmark

data class BookmarkCategoryInfo(
    val banglaTitle: String,
    val englishTitle: String,
    val banglaSuffix: String,
    val englishSingularSuffix: String,
    val englishPluralSuffix: String,
    val assetImage: String
)
