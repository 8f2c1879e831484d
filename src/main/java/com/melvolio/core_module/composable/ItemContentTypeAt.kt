/*
 * Adapts a per-item content-type function so it takes a position in items instead.
 */
package com.melvolio.core_module.composable

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
