package com.dorrovia.utils

/** Click callbacks that list adapters hand to their rows. */
class ItemClickSupport {
    /** A tap on the row at position. */
    fun interface OnClickListener {
        fun onClicked(position: Int)
    }

    /** A tap on a row that opens a verse of a sura. */
    fun interface OnSuraVerseClickListener {
        fun onClicked(suraId: Int, verseId: Int)
    }
}
