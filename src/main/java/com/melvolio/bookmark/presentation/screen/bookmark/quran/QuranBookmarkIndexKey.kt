/*
 * Turns a list index into a lazy-list key by passing items[index] through the key function.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.quran

internal class QuranBookmarkIndexKey(
    private val key: (Any?) -> Any,
    private val items: List<Int>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
