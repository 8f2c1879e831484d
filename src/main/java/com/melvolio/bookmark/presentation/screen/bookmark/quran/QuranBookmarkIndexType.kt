/*
 * Turns a list index into a content type by passing items[index] through contentType.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.quran

internal class QuranBookmarkIndexType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Int>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])

}
