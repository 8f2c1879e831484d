package com.melvolio.core_module.localization.model.dua

import com.google.gson.annotations.SerializedName

/**
 * The strings of the dua feature, read from the "feature_dua" object of localizedStrings.json.
 */
data class FeatureQuranLocalizedString(
    @SerializedName("all") val all: String = "",
    @SerializedName("benefits_and_description") val benefitsAndDescription: String = "",
    @SerializedName("bookmark") val bookmark: String = "",
    @SerializedName("bookmark_remove") val bookmarkRemove: String = "",
    @SerializedName("bookmarked") val bookmarked: String = "",
    @SerializedName("category") val category: String = "",
    @SerializedName("close") val close: String = "",
    @SerializedName("dua_and_durood") val duaAndDurood: String = "",
    @SerializedName("meaning") val meaning: String = "",
    @SerializedName("no_bookmark_found") val noBookmarkFound: String = "",
    @SerializedName("no_category_found") val noCategoryFound: String = "",
    @SerializedName("no_dua_found") val noDuaFound: String = "",
    @SerializedName("no_search_result_found") val noSearchResultFound: String = "",
    @SerializedName("search") val search: String = "",
    @SerializedName("share") val share: String = "",
    @SerializedName("transliteration") val transliteration: String = "",
)
