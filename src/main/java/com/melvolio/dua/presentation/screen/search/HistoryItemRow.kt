/*
 * Lays out the two trailing buttons of a search-history entry: the first fills the query back in
 * and the second deletes it. Each button's click handler is a small class that holds onFillQuery
 * or onDeleteItem together with query. Both icons draw with the shared colors.
 */
package com.melvolio.dua.presentation.screen.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvolio.dua.presentation.theme.DuaColorComponents

internal class HistoryItemRow(
    private val onFillQuery: (String) -> Unit,
    private val query: String,
    private val onDeleteItem: (String) -> Unit,
    private val colors: DuaColorComponents
) {
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(
                onClick = remember(onFillQuery, query) {
                    FillQueryButtonAction(
                        onFillQuery = onFillQuery,
                        query = query
                    )
                },
                modifier = Modifier.size(36.dp)
            ) {
                // A new icon object is made on each composition and invoked at once to emit the
                // icon.
                FillQueryIcon(colors)()
            }
            IconButton(
                onClick = remember(onDeleteItem, query) {
                    DeleteItemAction(
                        onDeleteItem = onDeleteItem,
                        query = query
                    )
                },
                modifier = Modifier.size(36.dp)
            ) {
                DeleteItemIcon(colors)()
            }
        }
    }
}
