/*
 * Turns a per-item key function into an index lookup over the held list, so an index maps to that
 * item's key.
 */
package com.melvolio.dua.presentation.screen.search

private class ItemKeyProvider(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
