/*
 * Renders a trimmed string as Compose text in which each bidirectional run gets its own font and
 * size, with optional highlighting of search matches. The text is split into runs with
 * java.text.Bidi, and each run is styled according to its direction. If the query is long enough,
 * every case-insensitive match is then highlighted, with its bounds snapped to grapheme
 * boundaries. If ayatPattern matches the result, it goes through buildArabicDigitAnnotatedString
 * and is drawn under an RTL layout direction with inline content. Otherwise the styled string is
 * drawn directly.
 */
package com.melvolio.core_module.presentation.components.texts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.melvolio.core_module.core.util.converter.ayatPattern
import com.melvolio.core_module.core.util.converter.buildArabicDigitAnnotatedString
import com.melvolio.core_module.isBanglaLanguage

import java.text.Bidi
import java.text.BreakIterator

@Composable
fun CustomDirectionalText(
    shouldApplyLineHeight: Boolean? = false,
    text: String,
    rtlFont: FontFamily,
    ltrFont: FontFamily,
    baseFontSize: TextUnit = 18.sp,
    rtlSizeRatio: Float = 1.2f,
    ltrSizeRatio: Float = 1.0f,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Center,
    contentAlignment: Alignment = Alignment.Center,
    fontWeight: FontWeight = FontWeight.Normal,
    lineHeight : TextUnit = 16.sp,
    searchQuery: String = "",
    highlightColor: Color = Color(0xFF27AE60)
) {
    val cleanText = text.trim()
    val contentColor = LocalContentColor.current

    // The boost scales only LTR runs and numerals, never RTL runs. For example, a 1.0 ratio at
    // 18sp becomes 22.5sp when isBanglaLanguage() is true.
    val languageBoost = if (isBanglaLanguage()) 1.25f else 1.0f
    // Use the boosted ratio for the English base
    val finalLtrRatio = ltrSizeRatio * languageBoost

    // The styled string is rebuilt only when one of these keys changes.
    val annotatedString = remember(
        baseFontSize,
        cleanText,
        rtlSizeRatio,
        finalLtrRatio,
        searchQuery
    ) {
        buildAnnotatedString {
            // The paragraph direction comes from the first strong character, falling back to LTR
            // when there is none.
            val bidi = Bidi(cleanText, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT)
            for (i in 0 until bidi.runCount) {
                val start = bidi.getRunStart(i)
                val limit = bidi.getRunLimit(i)
                val run = cleanText.substring(start, limit)
                // An odd embedding level means right-to-left. In "Hi مرحبا", the Arabic run has
                // level 1, so at the defaults it gets rtlFont at 18 × 1.2 = 21.6sp.
                val isRtl = bidi.getRunLevel(i) % 2 != 0

                val runStyle = SpanStyle(
                    color = color,
                    fontSize = if (isRtl) baseFontSize * rtlSizeRatio else baseFontSize * finalLtrRatio,
                    fontFamily = if (isRtl) rtlFont else ltrFont
                )
                pushStyle(runStyle)
                append(run)
                pop()
            }
            // 2. SEARCH HIGHLIGHTING LOGIC

            if (searchQuery.isNotBlank() && searchQuery.trim().length >= 3) {
                val lowercaseAnnotated = cleanText.lowercase()
                val lowercaseQuery = searchQuery.lowercase()

                // Create a safe map of indices that never split an Emoji/Merged Character
                val safeIndices = mutableListOf<Int>()
                // The character instance yields grapheme-cluster boundaries, so a highlight edge
                // never lands inside an emoji or a combined character.
                val iterator = BreakIterator.getCharacterInstance()
                iterator.setText(cleanText)
                var start = iterator.first()
                while (start != BreakIterator.DONE) {
                    safeIndices.add(start)
                    start = iterator.next()
                }
                safeIndices.add(cleanText.length)

                // This moves an index forward to the next boundary. With boundaries [0, 2, 3],
                // index 1 becomes 2, so a match that ends inside a cluster is extended to cover
                // the whole cluster.
                fun snapToGrapheme(index: Int): Int {
                    if (index in safeIndices) return index
                    // Snap to the nearest valid character boundary
                    return safeIndices.firstOrNull { it > index } ?: cleanText.length
                }

                var searchIndex = 0
                while (searchIndex < lowercaseAnnotated.length) {
                    val matchIndex = lowercaseAnnotated.indexOf(lowercaseQuery, searchIndex)
                    if (matchIndex < 0) break

                    // Snap match bounds to grapheme boundaries
                    val snappedStart = snapToGrapheme(matchIndex)
                    // The snapped end is always past matchIndex because the query is non-empty,
                    // which guarantees the loop advances.
                    val snappedEnd = snapToGrapheme(matchIndex + lowercaseQuery.length)
                    addStyle(
                        SpanStyle(
                            color =    highlightColor,
                            fontWeight = FontWeight.Bold,
                            background =  highlightColor.copy(alpha = 0.15f)
                        ),
                        start = snappedStart,
                        end = snappedEnd
                    )

                    // Resuming after the match keeps matches from overlapping. For example, "aaaa"
                    // searched for "aaa" gets one highlight, at 0..3.
                    searchIndex = snappedEnd
                }
            }


        }
    }
    // contentColor is a key here because it is passed into the digit builder.
    val inlineData = remember(annotatedString, contentColor) {
        // Numerals use the same boosted size as LTR runs
        val numeralSize = baseFontSize * finalLtrRatio
        // The builder returns a pair: the text and the inline content map that goes with it.
        if (ayatPattern.containsMatchIn(annotatedString.text)) {
            buildArabicDigitAnnotatedString(annotatedString, contentColor, numeralSize)
        } else null
    }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = contentAlignment
    ) {
          // At the defaults this is 18sp × 1.15 = 20.7sp, or lineHeight × 1.15 when
          // shouldApplyLineHeight is true.
          val calculatedSize = if (shouldApplyLineHeight == true) lineHeight * 1.15f else baseFontSize * 1.15f
        if (inlineData != null) {
            // The layout direction is forced to RTL only for text that ayatPattern matched.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Text(
                    text = inlineData.first,
                    inlineContent = inlineData.second,
                    fontWeight = fontWeight,
                    lineHeight = calculatedSize,
                    textAlign = textAlign
                )
            }
        } else {
            Text(
                text = annotatedString,
                fontWeight = fontWeight,
                lineHeight = calculatedSize,
                textAlign = textAlign
            )
        }

    }
}
