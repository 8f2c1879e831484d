/*
 * Maps a grid index to that item's key through the given function.
 */
package com.melvolio.dua.main

class BookmarkFoldersKeyLookup(
	private val key: (Any?) -> Any?,
	private val items: List<Any?>
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? {
		return key(items[index])
	}
}
