/*
 * Draws one bookmarked dua in the lazy list. It passes the item at the index to the fragment's
 * DuaCard, along with the theme background and a remembered click handler bound to that item.
 */
package com.melvolio.dua.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.melvolio.core_module.presentation.theme.ColorDrawableComponents
import com.melvolio.model.DuaDetailsItem

class DuaListItemContent(
	private val items: List<DuaDetailsItem>,
	private val fragment: DuaBookmarkFragment,
	private val components: ColorDrawableComponents,
	private val onDuaClick: (DuaDetailsItem) -> Unit
) {
	@Composable
	fun invoke(
		scope: LazyItemScope,
		index: Int
	) {
		val item = items[index]
		fragment.DuaCard(components, item, components.bgColor, remember(onDuaClick, item) { { onDuaClick.invoke(item) } })
	}
}
