/*
 * Adapts a per-item content-type function into an index lookup by applying it to the element at
 * that index of the held list.
 */
package com.melvolio.dua.presentation.screen.search

private class ItemContentTypeProvider(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
