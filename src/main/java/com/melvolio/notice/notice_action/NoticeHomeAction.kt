/*
 * Routes a home notice tap to PrayerTimesActivity. On that screen it acts at once. From any other
 * active screen it finishes that screen and any active SettingsActivity instance, then, 500 ms
 * later on the main looper, expands whichever PrayerTimesActivity instance is registered at that
 * moment, with no toast. An inactive non-home screen does nothing.
 */
package com.melvolio.notice.notice_action

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.core_module.isActivityActive
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.showShortToast
import com.melvolio.salattime.PrayerTimesActivity
import com.melvolio.settings_screen.SettingsActivity
import com.utils.KotlinUtils

internal class NoticeHomeAction(
    private val noticeNotification: NoticeNotification
) {
    /**
     * Declared as a member extension, so callers need a NoticeHomeAction in scope to call it on an
     * activity.
     */
    fun ComponentActivity.launchHomeScreenClicked() {
        Log.d("LINKUP", "notice type home")
        if (this is PrayerTimesActivity) {
            expandHomeScreen(this, shownToast = true)
        } else {
            if (isActivityActive()) {
                finish()
                finishSettingsScreen()
                expandHomeScreenAfter500MS()
            }
        }
    }

    private fun finishSettingsScreen() {
        SettingsActivity.instance?.let { activity ->
            if(activity.isActivityActive()) {
                activity.finish()
            }
        }
    }

    private fun expandHomeScreenAfter500MS() {
        Handler(Looper.getMainLooper()).postDelayed({
            val instance = PrayerTimesActivity.instance
            instance?.let {
                if (it.isActivityActive()) expandHomeScreen(it, shownToast = false)
            }
        }, 500)
    }

    /**
     * Collapsing an expanded salat menu takes precedence over the toast, and noticeUrlClicked runs
     * in both cases.
     */
    private fun expandHomeScreen(activity: PrayerTimesActivity, shownToast: Boolean) {
        if (activity.isSalatTimeMenuExpanded) {
            activity.backPressedSalatMenuCollapse(null)
        } else if(shownToast) {
            activity.showToast()
        }
        noticeNotification.noticeUrlClicked(activity)
    }

    /**
     * The toast shows only when the notice has a null or blank url.
     */
    private fun Context.showToast() {
        noticeNotification.url.isNullOrBlank().let {
            if(it) {
                showShortToast(KotlinUtils.getAlreadyOnHomeScreen())
            }
        }
    }
}
