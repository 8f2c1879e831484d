/*
 * Handles a notice tap for CalendarActivity. If it is already the current activity,
 * noticeUrlClicked receives a callback that shows a short already-here toast. Otherwise it starts
 * the activity and records the click, with no network or permission check.
 */
package com.melvolio.notice.notice_action

import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.calendar.CalendarActivity
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.showShortToast
import com.utils.KotlinUtils

fun ComponentActivity.launchCalendarActivityClicked(noticeNotification: NoticeNotification) {
    Log.d("LINKUP", "notice type calendar")

    if (this is CalendarActivity) {
        noticeNotification.noticeUrlClicked(this) {
            showShortToast(KotlinUtils.getAlreadyOnCalendarScreen())
        }
    } else {
        KotlinUtils.startActivity(this, CalendarActivity::class.java)
        noticeNotification.noticeUrlClicked(this)
    }
}
