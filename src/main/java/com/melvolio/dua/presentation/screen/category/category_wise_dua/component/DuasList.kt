/*
 * Shows a category's duas as a lazily composed, vertically scrolling list of CompactDuaItem cards,
 * and reports the tapped dua's id through onDuaClick.
 */
package com.melvolio.dua.presentation.screen.category.category_wise_dua.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvolio.model.DuaDetailsItem
import com.melvolio.dua.presentation.component.card.CompactDuaItem

@Composable
fun CategoryWiseDuaList(
    duas: List<DuaDetailsItem>,
    categoryId: String,
    onDuaClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first and fillMaxSize is added after it. The list has 16dp of
    // outer padding and 10dp gaps between cards.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        items(
            items = duas,
            key = { dua ->
                "$categoryId-${dua.id}"
            }
        ) { dua ->
            CompactDuaItem(
                item = dua,
                onClick = { onDuaClick(dua.id) }
            )
        }
    }
}
