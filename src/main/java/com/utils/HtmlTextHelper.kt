package com.utils

import android.text.method.LinkMovementMethod
import android.widget.TextView

/**
 * Null or blank input clears the text instead of parsing.
 */
fun TextView.setHtmlText(html: String?) {
    if (html.isNullOrBlank()) {
        text = ""
        return
    }

    val safe = html.cleanBrokenImageUrls()

    text = fromHtmlExtended(
        safe,
        URLImageGetter(this)
    )
    // Needed so links in the HTML respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
}

fun String.cleanBrokenImageUrls(): String {
    val cleaned = this
        .replace(Regex("https:\\s+/+"), "https://")
        .replace(Regex("http:\\s+/+"), "http://")

    return cleaned
}

/**
 * Matches only this exact attribute spelling.
 */
val String?.hasImage: Boolean
    get() = this?.contains("<img src=") == true
