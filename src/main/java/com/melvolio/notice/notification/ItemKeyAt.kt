/*
 * Turns a per-notification key function into a lookup by index; the index must lie within the
 * list's bounds.
 */
package com.melvolio.notice.notification

import com.melvolio.core_module.notice.model.NoticeNotification

internal class ItemKeyAt(
    private val key: (NoticeNotification) -> Any,
    private val items: List<NoticeNotification>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
