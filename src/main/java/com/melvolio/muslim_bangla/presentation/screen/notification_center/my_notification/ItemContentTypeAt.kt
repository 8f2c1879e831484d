/*
 * Adapts a per-item content-type function into an index-based lookup over a fixed item list; an
 * index outside the list throws.
 */
package com.melvolio.muslim_bangla.presentation.screen.notification_center.my_notification

internal class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
