/*
 * Adapts a per-item key function so it takes a position in items instead.
 */
package com.melvolio.core_module.composable

class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
