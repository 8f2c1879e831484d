/*
 * Returns null for every item, so it fits the nullable contentType function.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.quran

internal object QuranBookmarkNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
