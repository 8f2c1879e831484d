/*
 * Turns a per-item content-type function into an index-based one via items[index].
 */
package com.melvolio.dua.presentation.screen.search

class HistoryItemContentType(
    private val contentType: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = contentType(items[index])
}
