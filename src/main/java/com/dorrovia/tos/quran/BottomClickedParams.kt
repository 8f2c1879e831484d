/*
 * Holds optional click callbacks for the bottom bar actions; each stays null until a caller
 * assigns it.
 */
package com.dorrovia.tos.quran

data class BottomClickedParams(
    var onAudioClicked: (() -> Unit)? = null,
    var onTafsirClicked: (() -> Unit)? = null,
    var onWordWordQuranClicked: (() -> Unit)? = null,
    var onSearchClicked: (() -> Unit)? = null,
    var onAutoScrollClicked: (() -> Unit)? = null,
    var onMoreClicked: (() -> Unit)? = null
)
