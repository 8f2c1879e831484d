package com.utils.model.home.menus

import com.google.gson.annotations.SerializedName

/**
 * One menu item: key names the screen (and its localized title "m_<key>" and icon
 * images/home/<key>.png); order is its place in the grid.
 */
data class HomeData(
    @SerializedName("key")
    var key: String = "",
    @SerializedName("order")
    var order: Int? = null,
    /** Set for a screen that needs Android 5.0 or later. */
    @SerializedName("lollipop_only")
    var isLollipopOnly: Boolean = false
)
