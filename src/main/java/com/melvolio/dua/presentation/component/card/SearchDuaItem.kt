/*
 * Renders one search result as a clickable card whose title and, when needed, a short excerpt show
 * every case-insensitive occurrence of the query in bold in the theme's highlight color.
 * SearchDuaItem builds the excerpt with findMatchingSnippet and styles both strings with
 * highlightQuery. highlightQuery uses snapToGraphemeBoundary so that highlight edges fall on whole
 * characters. The excerpt is looked up only when the title itself lacks the query, so the card
 * does not repeat the title's match.
 */
package com.melvolio.dua.presentation.component.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.melvolio.model.DuaDetailsItem
import com.melvolio.dua.presentation.theme.DuaTheme

import java.text.BreakIterator
import java.util.Locale

@Composable
fun SearchDuaItem(
    dua: DuaDetailsItem,
    query: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = DuaTheme.colors
    val textColor = colors.bgTextColorHighlightedMiddle
    // Both results are memoized per key pair, so they are recomputed only when the query or the
    // item changes. The snippet is keyed on dua.id rather than on the field texts it reads.
    val snippet = remember(dua.id, query) { findMatchingSnippet(dua, query) }
    // A null title becomes an empty string, which highlightQuery returns unstyled.
    val annotatedTitle = remember(dua.title, query) { highlightQuery(dua.title ?: "", query, textColor) }
    val annotatedSnippet = remember(snippet, query) { snippet?.let { highlightQuery(it, query, textColor) } }
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 5.dp)
            .clickable(onClick = onClick),
        colors = CardDefaults.cardColors(
            containerColor = colors.bgColorMiddle
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Text(
                text = annotatedTitle,
                color = colors.textColorBold,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                style = DuaTheme.typography.bodyMedium
            )
            // Null means the query is blank, the title already contains it, or no other field
            // contains it, so the card shows only the title.
            if (annotatedSnippet != null) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = annotatedSnippet,
                    color = colors.textColorLight,
                    maxLines = 1,
                    style = DuaTheme.typography.bodySmall
                )
            }
        }
    }
}

// Returns a short excerpt around the first matching field, or null when the title already matches.
private fun findMatchingSnippet(dua: DuaDetailsItem, query: String): String? {
    if (query.isBlank()) return null
    val lq = query.lowercase()
    if (dua.title?.lowercase()?.contains(lq) == true) return null
    // Fields are searched in this order, and only the first one containing the query yields a
    // snippet.
    val fields = listOf(dua.meaning, dua.transliteration, dua.dua, dua.source, dua.benefit)
    for (field in fields) {
        if (field.isNullOrBlank()) continue
        val lower = field.lowercase()
        val idx = lower.indexOf(lq)
        if (idx >= 0) {
            val wordIterator = BreakIterator.getWordInstance().apply {
                setText(field)
            }
            // preceding gives the last word boundary before the match, or DONE when the match
            // starts at 0. Spaces form their own segments, so stepping back two more boundaries
            // adds about one earlier word. With "one two three" and a match at 8, start goes 7, 4,
            // 3.
            var start = wordIterator.preceding(idx)
            if (start == BreakIterator.DONE) start = 0
            repeat(2) {
                val prev = wordIterator.preceding(start)
                if (prev != BreakIterator.DONE) start = prev
            }
            // following returns the first boundary past the match end, or DONE at the text end.
            // The three next calls then extend the excerpt by up to three more segments, with
            // words and spaces counted alike.
            var end = wordIterator.following(idx + query.length)
            if (end == BreakIterator.DONE) end = field.length
            repeat(3) {
                val next = wordIterator.next()
                if (next != BreakIterator.DONE) end = next
            }
            start = start.coerceAtLeast(0)
            end = end.coerceAtMost(field.length)
            var snip = field.substring(start, end).trim()
            // Ellipses are added on both sides only when the excerpt does not start at the field's
            // beginning, even if it reaches the field's end.
            if (start > 0) snip = "…$snip…"
            return snip
        }
    }
    return null
}

private fun highlightQuery(text: String, query: String, color: Color): AnnotatedString {
    return buildAnnotatedString {
        // The length check uses the trimmed query, but the search below uses the query as given,
        // so any surrounding spaces must also match.
        if (query.isBlank() || query.trim().length < 3) {
            append(text)
            return@buildAnnotatedString
        }

        if (text.isBlank()) {
            append(text)
            return@buildAnnotatedString
        }

        val lowerText = text.lowercase()
        val lowerQuery = query.lowercase()
        var start = 0

        // Grapheme cluster starts are collected and text.length is appended, so snapping always
        // finds an upper bound.
        val clusterBoundaries = mutableListOf<Int>()
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        var pos = iterator.first()
        while (pos != BreakIterator.DONE) {
            clusterBoundaries.add(pos)
            pos = iterator.next()
        }
        clusterBoundaries.add(text.length)

        // For text "Morning Dua" and query "dua", the match is at 8 and ends at 11. "Morning " is
        // appended plain and "Dua" styled in its original case, then start becomes 11 and the loop
        // ends. Matches never overlap, since each search resumes at the previous end.
        while (start < text.length) {
            val index = lowerText.indexOf(lowerQuery, startIndex = start)
            if (index < 0) {
                append(text.substring(start))
                break
            }
            val safeIndex = snapToGraphemeBoundary(clusterBoundaries, text, index)
            val end = snapToGraphemeBoundary(clusterBoundaries, text, index + lowerQuery.length)

            if (safeIndex > start) {
                append(text.substring(start, safeIndex))
            }
            withStyle(
                SpanStyle(
                    color = color,
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(text.substring(safeIndex, end))
            }
            start = end
        }
    }
}

// Moves an offset forward to the next grapheme cluster boundary so highlights never split a character.
private fun snapToGraphemeBoundary(boundaries: List<Int>, text: String, value: Int): Int {
    // With boundaries 0, 1, 3, 4, an offset of 2 snaps to 3 and an offset of 3 stays. An offset
    // past every entry becomes text.length. Each call scans the list linearly.
    if (boundaries.contains(value)) return value

    return boundaries
        .firstOrNull { it > value }
        ?: text.length
}
