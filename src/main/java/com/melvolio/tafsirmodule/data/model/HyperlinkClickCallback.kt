/*
 * Single-method callback that reports a hyperlink tap as a sura, a verse and a scroll-target
 * string.
 */
package com.melvolio.tafsirmodule.data.model

fun interface HyperlinkClickCallback {
    fun onClick(sura: Int, verse: Int, scrollTo: String)
}
