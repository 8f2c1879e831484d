/*
 * Draws one search-history row for a lazy-list index as a Material3 ListItem on a transparent
 * background, with a divider under it. Tapping the row runs a remembered FillQueryAction for that
 * entry. The trailing content gets both onFillQuery and onDeleteItem along with the entry.
 */
package com.melvolio.dua.presentation.screen.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.melvolio.dua.presentation.theme.DuaColorComponents

internal class SearchHistoryItemContent(
    private val items: List<String>,
    private val modifier: Modifier,
    private val onFillQuery: (String) -> Unit,
    private val colors: DuaColorComponents,
    private val onDeleteItem: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Remembered per onFillQuery and entry, so the clickable lambda stays the same object
        // across recompositions.
        val onClick = remember(onFillQuery, item) { FillQueryAction(onFillQuery, item) }
        // The caller's modifier is extended, not replaced, so any modifiers it already carries
        // come before clickable, full width and the 2dp vertical padding.
        ListItem(
            headlineContent = {
                HistoryQueryText(colors, item)()
            },
            leadingContent = {
                HistoryIcon(colors)()
            },
            trailingContent = {
                HistoryItemRow(onFillQuery, item, onDeleteItem, colors)()
            },
            modifier = modifier
                .clickable(onClick = onClick)
                .fillMaxWidth()
                .padding(vertical = 2.dp),
            colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        )
        // The faint divider is textColorLight at 8% alpha and follows every row, the last one
        // included.
        HorizontalDivider(
            color = colors.textColorLight.copy(alpha = 0.08f)
        )
    }
}
