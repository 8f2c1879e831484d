/*
 * Turns a per-notification content-type function into a lookup by index into a fixed list of
 * notifications.
 */
package com.melvolio.notice.notification

import com.melvolio.core_module.notice.model.NoticeNotification

internal class ItemContentTypeAt(
    private val contentType: (NoticeNotification) -> Any?,
    private val items: List<NoticeNotification>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
