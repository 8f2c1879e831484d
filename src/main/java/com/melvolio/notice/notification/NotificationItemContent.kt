/*
 * Renders one notification row of a lazy list by index. It looks up the item, works out its
 * clicked state from the shared snapshot list, and builds a click handler that records the click.
 * The handler then initializes NoticeNotificationUtils and dispatches noticeNotificationClick. The
 * row, its colors, dimensions and handler then go to NotificationItemWrapper.
 */
package com.melvolio.notice.notification

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.presentation.theme.ColorDrawableComponents
import com.melvolio.notice.NoticeNotificationUtils
import com.melvolio.notice.noticeNotificationClick

internal class NotificationItemContent(
    private val items: List<NoticeNotification>,
    private val activity: AppCompatActivity,
    private val components: ColorDrawableComponents,
    private val dimens: NotificationDimens,
    private val screenTypeId: Int,
    private val context: Context,
    private val clickedNotifications: SnapshotStateList<NoticeNotification>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val notification = items[index]
        // animateItem is only reachable from a LazyItemScope receiver, hence with(scope).
        val baseModifier = with(scope) { Modifier.animateItem() }
        val colorModel = components.colorModel
        val drawableUtils = components.drawableUtils
        val clicked = isNotificationClicked(clickedNotifications, notification)
        // The lambda survives recompositions and is rebuilt only when context, activity or
        // components change. Within it, the click is saved before the utilities initialize and the
        // click action runs.
        val onNotificationClick = remember(context, activity, components) {
            { notif: NoticeNotification, action: (() -> Unit)? ->
                saveNotificationClick(clickedNotifications, context, notif)
                // Each click creates a fresh NoticeNotificationUtils for the clicked notification.
                NoticeNotificationUtils(activity).init(notif)
                activity.noticeNotificationClick(
                    notif,
                    components.colorModel,
                    action
                )
            }
        }
        NotificationItemWrapper(
            modifier = baseModifier,
            activity = activity,
            model = colorModel,
            utils = drawableUtils,
            dimens = dimens,
            screenTypeId = screenTypeId,
            notification = notification,
            isNotificationClicked = clicked,
            onNotificationClick = onNotificationClick
        )
    }
}
