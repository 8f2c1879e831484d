/*
 * Renders HTML strings into TextViews with remote images and clickable links, after repairing URLs
 * broken by whitespace after the scheme.
 */
package com.utils

import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat

fun TextView.setHtmlText(html: String?) {
    // Null or blank input clears the view instead of parsing.
    if (html.isNullOrBlank()) {
        text = ""
        return
    }

    val safe = html.cleanBrokenImageUrls()

    text = fromHtmlExtended(
        safe,
        URLImageGetter(this)
    )
    // Without this movement method, links in the spans would not respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
}

/** The HTML as styled text, its <img> pictures loaded through imageGetter. */
fun fromHtmlExtended(html: String, imageGetter: Html.ImageGetter): Spanned =
    HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT, imageGetter, null)

fun String.cleanBrokenImageUrls(): String {
    val cleaned = this
        .replace(Regex("https:\\s+/+"), "https://")
        .replace(Regex("http:\\s+/+"), "http://")

    return cleaned
}

/**
 * False for null, and false when the tag has any attribute before src.
 */
val String?.hasImage: Boolean
    get() = this?.contains("<img src=") == true
