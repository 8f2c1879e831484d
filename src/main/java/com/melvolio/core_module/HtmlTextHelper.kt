package com.melvolio.core_module

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import com.melvolio.core_module.core.util.font.CustomFontProvider
import java.util.regex.Pattern

private val htmlTagPattern = Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")

/** Null or blank text never counts as HTML. */
fun hasHtmlTags(text: String?): Boolean = !text.isNullOrBlank() && htmlTagPattern.matcher(text).find()

/** The text parsed as HTML (compact mode). */
fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)

fun getArabicTypeface(context: Context): Typeface = CustomFontProvider.arabicTypeface(context)
