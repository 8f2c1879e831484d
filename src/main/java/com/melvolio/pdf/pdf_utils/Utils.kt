package com.melvolio.pdf.pdf_utils

/**
 * The text with each ASCII digit 0-9 written as the Bangla digit ০-৯; other characters stay.
 * For example "12" gives "১২".
 */
fun getBnNumber(text: String): String {
    val builder = StringBuilder(text.length)
    for (c in text) {
        builder.append(if (c in '0'..'9') '০' + (c - '0') else c)
    }
    return builder.toString()
}
