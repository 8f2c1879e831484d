/*
 * Rebuilds a Spanned as a Compose AnnotatedString by copying its plain text and then, for each
 * span, adding a matching SpanStyle over the same range. Colour, underline and bold or italic
 * styles carry over, and RelativeSizeSpan's factor becomes em, so 1.5 means 1.5 times the
 * surrounding size. Other span types, and StyleSpans with NORMAL, add nothing. Overlapping spans
 * each add their own style, and Compose merges them where they overlap.
 */
package com.melvolio.muslim_bangla.core.util.text.converter

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em

/** The text of a Spanned with its colour, bold/italic, relative-size and underline spans, for Compose. */
fun Spanned.spanConverter(): AnnotatedString = AnnotatedString.Builder(toString()).apply {
    // Any::class.java returns every span over the whole text, whatever its type.
    getSpans(0, length, Any::class.java).forEach { span ->
        val start = getSpanStart(span)
        // Offsets index into toString(), the same text the builder holds, so ranges line up one to
        // one.
        val end = getSpanEnd(span)
        when (span) {
            is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                // Both attributes go into one SpanStyle, the same result as a bold and an italic
                // span over the same range.
                Typeface.BOLD_ITALIC -> addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
            }
            is RelativeSizeSpan -> addStyle(SpanStyle(fontSize = span.sizeChange.em), start, end)
            is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
        }
    }
}.toAnnotatedString()
