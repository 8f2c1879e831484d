@file:JvmName("NecessaryTextKt")

package com.dorrovia.tos.quran.necessary

import android.text.Spanned

// Kotlin forms of Utils' number and HTML helpers, called on the text itself.

/** The text with the app's localized digits turned back into English digits. */
fun String.getEnglishNumber(): String = Utils.getEnglishNumber(this)

/** The text with its digits in the app's language. */
fun String?.getLocalizedNumber(): String? = Utils.getLocalizedNumber(this)

/** The text parsed as HTML; empty for null or empty text. */
fun String?.fromHtml(): Spanned = Utils.fromHtml(this)
