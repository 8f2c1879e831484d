/*
 * Shows the selected bookmark tags as a horizontally scrolling row of removable chips, each of
 * which reports its own tag back through onRemove.
 */
package com.melvolio.core_module.composable.ui.component.bookmarks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melvolio.core_module.theme.ColorModel

@Composable
fun BookMarkDialogSelectedTagsRow(
    selectedTags: List<String>,
    colorModel: ColorModel,
    onRemove: (String) -> Unit              // Remove tag
) {
    // Nothing is drawn, not even the padded Box, when no tags are selected.
    if (selectedTags.isEmpty()) return
    val listState = rememberLazyListState()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 6.dp)
    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Each item is keyed by its tag text, so when a tag is removed the other chips keep
            // their identity.
            items(selectedTags, key = { it }) { tag ->
                val onRemoveX = remember(onRemove, tag) { { onRemove(tag) } }
                BookMarkDialogTagChip(
                    tag = tag,
                    colorModel,
                    onRemove = onRemoveX
                )
            }
        }
    }
}
