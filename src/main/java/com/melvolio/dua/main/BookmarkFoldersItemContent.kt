/*
 * Draws one bookmark folder cell in the lazy grid. It reads the folder name and dua count at the
 * index, builds a menu item with a folder icon, and passes the folder name on click.
 */
package com.melvolio.dua.main

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.melvolio.R
import com.melvolio.core_module.presentation.components.grid_item.ComposeGridMenuItem
import com.melvolio.core_module.presentation.components.menu_item.MenuItemModel
import com.melvolio.core_module.presentation.theme.ColorDrawableComponents

class BookmarkFoldersItemContent(
	private val items: List<Pair<String, Int>>,
	private val fragment: DuaBookmarkFragment,
	private val components: ColorDrawableComponents,
	private val onFolderClick: (String) -> Unit
) {
	@Composable
	fun invoke(
		scope: LazyGridItemScope,
		index: Int
	) {
		val (folderName, count) = items[index]
		val model = MenuItemModel(folderName, fragment.duaCountText(count), R.drawable.ic_vector_folder)
		// The click lambda is remembered, so it stays the same object across recompositions until
		// the callback or folder name changes.
		ComposeGridMenuItem(model, components.colorModel, remember(onFolderClick, folderName) { { onFolderClick.invoke(folderName) } })
	}
}
