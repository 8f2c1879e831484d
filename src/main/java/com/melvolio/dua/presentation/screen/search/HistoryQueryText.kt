/*
 * Shows a history entry's query on a single line, in the theme's bodyMedium style and the main
 * text colour.
 */
package com.melvolio.dua.presentation.screen.search

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.melvolio.dua.presentation.theme.DuaColorComponents
import com.melvolio.dua.presentation.theme.DuaTheme

internal class HistoryQueryText(
    private val colors: DuaColorComponents,
    private val query: String
) {
    @Composable
    operator fun invoke() {
        Text(
            text = query,
            color = colors.textColor,
            style = DuaTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
