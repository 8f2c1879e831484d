/*
 * Renders one row of a lazy tag list as a CompactTagItem, bound to the shared selectedTags and
 * allTags state. Toggling and deleting each assign a new list built with plus or minus rather than
 * changing the old one, so the MutableState sees a new value. Deleting asks BookmarkManager to
 * move the tag, reloads allTags from it, and also drops the tag from the selection.
 */
package com.melvolio.core_module.composable

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.theme.ColorModel

class TagItemContent(
    private val items: List<String>,
    private val context: Context,
    private val colorModel: ColorModel,
    private val selectedTags: MutableState<List<String>>,
    private val allTags: MutableState<List<String>>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val tag = items[index]
        // Read at composition, so onToggle acts on the selection as it stood when this row was
        // last composed.
        val isSelected = selectedTags.value.contains(tag)
        // One fixed tag name is never offered for deletion.
        val isDeletable = tag != "\u09aa\u09b0\u09c7 \u09aa\u09dc\u09ac"

        CompactTagItem(
            tagName = tag,
            isSelected = isSelected,
            onToggle = {
                selectedTags.value = if (isSelected) {
                    selectedTags.value - tag   // remove
                } else {
                    selectedTags.value + tag  // add
                }
            },
            onDelete = {
                BookmarkManager.moveTagToDelete(context, tag)
                allTags.value = BookmarkManager.getAllTags(context)
                selectedTags.value = selectedTags.value - tag
            },
            isDeletable = isDeletable,
            model = colorModel
        )
    }
}
