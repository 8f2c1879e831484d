/*
 * The comparator checks each notification against a shared Compose snapshot list. A match needs
 * both an equal id and an equal updatedAt, so a notification updated after its click counts as
 * unclicked again.
 */
package com.melvolio.notice.notification

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.melvolio.core_module.notice.model.NoticeNotification
import kotlin.comparisons.compareValues

// Orders unclicked notifications before clicked ones
internal class NotificationClickedComparator(
    private val clickedNotifications: SnapshotStateList<NoticeNotification>
) : Comparator<NoticeNotification> {
    override fun compare(first: NoticeNotification, second: NoticeNotification): Int {
        val isClickedA = clickedNotifications.any {it.id == first.id && it.updatedAt == first.updatedAt}
        val isClickedB = clickedNotifications.any {it.id == second.id && it.updatedAt == second.updatedAt}
        // Booleans compare with false below true, so an unclicked first and a clicked second give
        // a negative result.
        return compareValues(isClickedA, isClickedB)
    }
}
