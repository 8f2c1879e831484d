/*
 * Small UI helpers: tap handling without press feedback, unit conversions, system-bar inset
 * heights, Bengali digits, exception logging and splitting text around search matches. The
 * @Composable ones read composition locals, so they can only be called during composition.
 */
package com.melvolio.dua.presentation.theme

import android.content.Context
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * composed gives each call site its own remembered interaction source, and a null indication
 * removes the visual press effect while taps still reach onClick.
 */
fun Modifier.clickableNoRipple(onClick: () -> Unit) = composed {
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        indication = null,
        interactionSource = interactionSource,
        onClick = onClick
    )
}

@Composable
fun Dp.toPx(): Float = LocalDensity.current.run { this@toPx.toPx() }

@Composable
fun Int.toDp(): Dp = LocalDensity.current.run { this@toDp.toDp() }

@Composable
fun getStatusBarHeight(): Dp = WindowInsets.systemBars.asPaddingValues().calculateTopPadding()

@Composable
fun getNavigationBarHeight(): Dp = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()

/**
 * Replaces every character that isDigit accepts with the Bengali digit of the same value and keeps
 * all others, e.g. "12:30" becomes "১২:৩০".
 */
fun String.toBengaliDigits(): String {
    val bengaliDigits = charArrayOf('০', '১', '২', '৩', '৪', '৫', '৬', '৭', '৮', '৯')
    return this.map { char ->
        if (char.isDigit()) {
            bengaliDigits[char.toString().toInt()]
        } else {
            char
        }
    }.joinToString("")
}

// Extension functions for easy conversion
fun Int.toBengaliDigits(): String = this.toString().toBengaliDigits()

// Extension for converting dp to px
fun Context.dpToPx(dp: Int): Int {
    // Multiplies by the display density and truncates, e.g. 10 dp at density 2.75 gives 27.5,
    // returned as 27.
    return (dp * resources.displayMetrics.density).toInt()
}

fun Context.pxToDp(px: Int): Int {
    return (px / resources.displayMetrics.density).toInt()
}

/**
 * Runs block with the receiver and logs any Exception at error level under tag instead of
 * rethrowing; Errors and other non-Exception throwables still propagate.
 */
inline fun <T> T.runCatchingWithLog(
    tag: String = "DuaModule",
    block: (T) -> Unit
) {
    try {
        block(this)
    } catch (e: Exception) {
        Log.e(tag, "Error: ${e.message}", e)
    }
}

/**
 * Splits the text at case-insensitive, non-overlapping matches of query, flagging each match
 * segment true, e.g. "Allah is Great" with "great" yields "Allah is " plain, then "Great"
 * highlighted. An empty query returns the whole text as one plain segment, while empty text with a
 * non-empty query returns an empty list.
 */
fun String.highlightSearchQuery(query: String): List<HighlightedText> {
    if (query.isEmpty()) {
        return listOf(HighlightedText(this, false))
    }

    val result = mutableListOf<HighlightedText>()
    val lowerText = this.lowercase()
    val lowerQuery = query.lowercase()
    var currentIndex = 0

    while (currentIndex < this.length) {
        val startIndex = lowerText.indexOf(lowerQuery, currentIndex)

        if (startIndex == -1) {
            // No more matches, add remaining text as normal
            if (currentIndex < this.length) {
                result.add(HighlightedText(this.substring(currentIndex), false))
            }
            break
        }

        // Add text before the match as normal
        if (startIndex > currentIndex) {
            result.add(HighlightedText(this.substring(currentIndex, startIndex), false))
        }

        // Add the matched text as highlighted
        val endIndex = startIndex + query.length
        result.add(HighlightedText(this.substring(startIndex, endIndex), true))

        currentIndex = endIndex
    }

    return result
}
