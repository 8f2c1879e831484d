/*
 * Adapts a span function that works on items into the index-based span lookup a lazy grid takes,
 * passing the scope through.
 */
package com.melvolio.dua.main

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class BookmarkFoldersSpanLookup(
	private val span: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
	private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
	override fun invoke(
		scope: LazyGridItemSpanScope,
		index: Int
	): GridItemSpan {
		return span(scope, items[index])
	}
}
