/*
 * Maps a grid index to that item's content type through the given function.
 */
package com.melvolio.dua.main

class BookmarkFoldersContentTypeLookup(
	private val contentType: (Any?) -> Any?,
	private val items: List<Any?>
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? {
		return contentType(items[index])
	}
}
