/*
 * Handles a tapped notice that points to the prayer-times screen, by expanding its salat-time
 * menu. It does not start a new activity. The notice is held by the class, and the click handler
 * is a member extension, so it can only be called within the scope of a NoticeSalatTimeAction. If
 * the current activity is PrayerTimesActivity, the menu expands at once and a toast is allowed.
 * Otherwise the handler finishes the current activity and any active SettingsActivity, then waits
 * 500 ms and expands PrayerTimesActivity.instance without a toast, if it is active.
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

class NoticeSalatTimeAction (private val noticeNotification: NoticeNotification) {

    fun ComponentActivity.launchSalatTimeScreenClicked() {
        Log.e("LINKUP", "notice type salat time")

        // On this path a toast is allowed, because the user is already looking at this screen.
        if (this is PrayerTimesActivity) {
            expandSalatTimeScreen(this, willShowToast = true)
            return
        }

        // An inactive activity gets nothing: no finish, no delayed expansion and no click
        // recorded.
        if (this.isActivityActive()) {
            this@launchSalatTimeScreenClicked.finish()

            finishSettingsScreen()
            // The delay runs after both finish calls, so the expansion targets whichever
            // PrayerTimesActivity instance exists 500 ms later; when there is none, nothing
            // happens and the notice stays unmarked.
            expandSalatTimeScreenAfter500MS()
        }
    }

    private fun finishSettingsScreen() {
        SettingsActivity.instance?.let { settingsActivity ->
            if (settingsActivity.isActivityActive()) {
                settingsActivity.finish()
            }
        }
    }

    private fun expandSalatTimeScreenAfter500MS() {
        Handler(Looper.getMainLooper()).postDelayed({
            PrayerTimesActivity.instance?.let { prayerTimesActivity ->
                if (prayerTimesActivity.isActivityActive()) {
                    expandSalatTimeScreen(prayerTimesActivity, willShowToast = false)
                }
            }
        }, 500) // 500ms delay
    }

    private fun expandSalatTimeScreen(activity: PrayerTimesActivity, willShowToast: Boolean) {
        // When the menu is already expanded and toasts are off, nothing visible changes, but the
        // notice is still marked clicked below.
        if (activity.isSalatTimeMenuCollapsed) {
            activity.showSalatTime()
        } else if (willShowToast) {
            showToast(activity)
        }

        // Runs on every path that reaches this method, whatever the branch above did.
        noticeNotification.noticeUrlClicked(activity)
    }


    private fun showToast(context: Context) {
        // The toast shows only for a notice with a null or blank url. A notice with a url is left
        // to noticeUrlClicked.
        if (noticeNotification.url.isNullOrBlank()) {
            // no url
            context.showShortToast(KotlinUtils.getAlreadyOnSalatTimeScreen())
        }
    }

}
