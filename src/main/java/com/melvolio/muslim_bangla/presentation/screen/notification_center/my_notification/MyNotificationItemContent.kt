/*
 * Renders one notification row of a lazy list and sends its click to MyNotificationClickHandler.
 * MyNotificationItemContent is an index-based item content function over a shared item list. It
 * casts the element at that index to MyNotification and draws it with MyNotificationItem. On click
 * it forwards fields of the clicked data together with the activity, the view model and the two
 * masail callbacks. notificationItem reuses the same path for a single notification by wrapping it
 * in a one-element list and invoking index 0.
 */
package com.melvolio.muslim_bangla.presentation.screen.notification_center.my_notification

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.melvolio.core_module.presentation.theme.ColorDrawableComponents
import com.melvolio.muslim_bangla.data.model.dto.response.notification_center.my_notification.MyNotification
import com.melvolio.muslim_bangla.domain.util.notification_center.my_notification.MyNotificationClickHandler
import com.melvolio.muslim_bangla.presentation.components.notification_center.my_notification.MyNotificationItem
import com.melvolio.notice.notification.NotificationDimens

internal class MyNotificationItemContent(
    private val items: List<Any?>,
    private val colorDrawableComponents: ColorDrawableComponents,
    private val dimens: NotificationDimens,
    private val activity: AppCompatActivity,
    private val viewModel: MyNotificationViewModel,
    private val onAudioMasailClick: () -> Unit,
    private val onWrittenMasailClick: () -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every element read here must be a MyNotification; a null or any other type makes the
        // cast throw, so the list passed in must hold only notifications.
        val notification = items[index] as MyNotification
        // Id, click type and entity fields come from the clicked data, while the link is taken
        // from this row's own notification.
        MyNotificationItem(
            notification = notification,
            colorDrawableComponents = colorDrawableComponents,
            dimens = dimens,
            onClickItem = { data ->
                MyNotificationClickHandler.handleNotificationClick(
                    activity = activity,
                    viewModel = viewModel,
                    myNotificationId = data.id,
                    onClickType = data.onclickType,
                    notifType = data.entity?.name,
                    refId = data.entity?.idAsString,
                    link = notification.link,
                    onAudioMasailClick = onAudioMasailClick,
                    onWrittenMasailClick = onWrittenMasailClick
                )
            }
        )
    }
}

/** One row of the notification list: the notification drawn by [MyNotificationItemContent]. */
@Composable
internal fun LazyItemScope.notificationItem(
    notification: MyNotification,
    colorDrawableComponents: ColorDrawableComponents,
    dimens: NotificationDimens,
    activity: AppCompatActivity,
    viewModel: MyNotificationViewModel,
    onAudioClick: () -> Unit,
    onWrittenClick: () -> Unit
) = MyNotificationItemContent(
    listOf(notification), colorDrawableComponents, dimens, activity, viewModel, onAudioClick, onWrittenClick
)(this, 0)
