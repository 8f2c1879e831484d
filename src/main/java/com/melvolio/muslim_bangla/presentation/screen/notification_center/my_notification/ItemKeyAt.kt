/*
 * Turns a per-item key function into an index-based key lookup over a fixed list.
 */
package com.melvolio.muslim_bangla.presentation.screen.notification_center.my_notification

internal class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
