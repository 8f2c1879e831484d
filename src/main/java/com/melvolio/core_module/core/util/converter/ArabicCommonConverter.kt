/*
 * Normalizes Arabic text through fixed character replacements, and turns ayah markers in an
 * AnnotatedString into circular inline badges showing Arabic digits. The badge builder walks regex
 * matches in order, copies the text between them, and emits an inline-content slot per match
 * together with a Placeholder sized from the font size and digit count. The returned map must be
 * passed to the Text that renders the string, so that each slot id resolves to its badge.
 */
package com.melvolio.core_module.core.util.converter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melvolio.core_module.core.util.digits.DigitConversationJava

import java.text.Bidi

/**
 * Replacements are chained, so each one works on the previous result; the final deletion runs
 * after the multi-character word replacement.
 */
fun String.replaceSpecialArabic(): String {
    contains("\u06de")
    // The Arabic comma is replaced with an apostrophe
    return replace("\u06df", "\u0652").replace("\u06ed", "\u06e2").replace("\u060c", "'")
        .replace("\u0627\u0644\u0644\u0647", "\u0627\u0644\u0644\u0651\u0670\u06c1")
        .replace("\u06de", "")
}

// Matches ayat markers ﴿...﴾ or digits inside (...)
val ayatPattern = """﴿([^﴾]+)﴾|\(([۰-۹٠-٩0-9]+)\)""".toRegex()
fun buildArabicDigitAnnotatedString(
    text: AnnotatedString,
    badgeColor: Color,
    fontSize: TextUnit = 16.sp,
): Pair<AnnotatedString, Map<String, InlineTextContent>> {
    // Keys here must equal the ids passed to appendInlineContent, or the slot renders empty.
    val inlineMap = mutableMapOf<String, InlineTextContent>()
    // Direction runs come from the original plain text, so match indices map straight onto runs
    // even though inserted marks shift the built string.
    val bidi = Bidi(text.text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT)

    val annotatedString = buildAnnotatedString {
        var cursor = 0
        ayatPattern.findAll(text.text).forEach { match ->
            val startIndex = match.range.first
            // AnnotatedString.subSequence keeps the spans of the copied text.
            append(text.subSequence(cursor, startIndex))

            // Content of whichever group matched
            val regexNumber = match.groupValues[1].ifEmpty { match.groupValues[2] }

            // Keeps digits from both Arabic ranges plus anything isDigit accepts; other marker
            // content goes to nonDigits and is appended as text before the badge.
            val englishDigit = regexNumber.filter { it in '۰'..'۹' || it in '٠'..'٩' || it.isDigit() }
            val nonDigits = regexNumber.filter { it !in '۰'..'۹' && it !in '٠'..'٩' && !it.isDigit() }
            if (nonDigits.isNotEmpty()) append("$nonDigits ")

            // Convert to Arabic digits
            val arabicDigit = DigitConversationJava.getArabicNumber(englishDigit)

            // Unique ID per occurrence
            val uniqueId = "ayat_$startIndex"

            // Null when no run contains the index; the badge is then treated as left-to-right.
            val runIndex = (0 until bidi.runCount).firstOrNull { i ->
                val runStart = bidi.getRunStart(i)
                val runEnd = bidi.getRunLimit(i)
                startIndex in runStart until runEnd
            }

            // Odd embedding levels are right-to-left.
            val isRtl = runIndex?.let { bidi.getRunLevel(it) % 2 != 0 } ?: false

            if (isRtl) {
                // Force RTL layout
                append('\u200F') // RIGHT-TO-LEFT MARK
            }

            // match.value is the alternate text that stands in for the badge.
            appendInlineContent(uniqueId, match.value)

            if (isRtl) {
                // Force RTL layout
                append('\u200F') // RIGHT-TO-LEFT MARK
            }

            // Example: 16.sp with three digits gives 16 × (1.5 + 0.6) = 33.6sp wide and 25.6sp
            // high, with the digits at 10.4sp.
            val width = fontSize * (arabicDigit.length * 0.5f + 0.6f)
            val height = fontSize * 1.6f

            inlineMap[uniqueId] = InlineTextContent(
                Placeholder(
                    width = width,
                    height = height,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(1.dp)
                        .border(1.dp, badgeColor, shape = CircleShape)
                        .background(Color(0xFF27AE60).copy(alpha = 0.1f), shape = CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = arabicDigit,
                        color = badgeColor,
                        fontSize = fontSize * 0.65f,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }

            }
            // Moves past the match so the next copy starts right after the marker.
            cursor = match.range.last + 1
        }
        // With no matches this copies the whole input unchanged.
        append(text.subSequence(cursor, text.length))
    }

    return annotatedString to inlineMap
}
