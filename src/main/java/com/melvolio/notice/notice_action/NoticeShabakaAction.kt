/*
 * Routes a marriage-type notice. If the current screen is a WebviewActivity whose "url" extra
 * contains the marriage address, it follows a different notice url or shows the already-there
 * toast. Otherwise it opens the marriage webview, if the network is available, and then follows
 * the notice url.
 */
package com.melvolio.notice.notice_action

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.webview.WebviewActivity
import com.utils.KotlinUtils
import com.utils.showToast

fun ComponentActivity.launchMarriageActivityClicked(noticeNotification: NoticeNotification) {
    Log.d("LINKUP", "notice type marriage")
    if (isMarriageScreen(this)) {
        // Only a url that differs from the marriage address is followed; noticeUrlClicked runs the
        // toast lambda instead when the url is null or blank.
        if (noticeNotification.url != "https://marriage.notice-app.example") {
            noticeNotification.noticeUrlClicked(this) {
                showToast(KotlinUtils.getAlreadyOnMarriageScreen())
            }
            return
        }
        // A url equal to the marriage address has nothing new to open, so only the toast is shown.
        showToast(KotlinUtils.getAlreadyOnMarriageScreen())
        return
    }
    launchMarriageActivity(noticeNotification)
}

private fun ComponentActivity.launchMarriageActivity(
    noticeNotification: NoticeNotification,
) {
    if (isNetworkAvailable()) {
        with(KotlinUtils) { marriageWebviewActivity() }
        // The webview has already been started here. A url equal to the marriage address is
        // skipped; a null or blank url reaches noticeUrlClicked, which does nothing because no
        // fallback is passed.
        if (noticeNotification.url != "https://marriage.notice-app.example") {
            noticeNotification.noticeUrlClicked(
                this
            )
        }
    } else {
        showToast(
            Constants.localizedString.checkInternet
        )
    }
}

/**
 * Gives false when the activity is not a WebviewActivity, the extra is missing, or the extra is a
 * null string.
 */
private fun isMarriageScreen(activity: Activity): Boolean {
    return if ((activity is WebviewActivity) && activity.intent.extras?.containsKey(
            "url"
        ) == true
    ) {
        activity.intent.extras?.getString(
            "url"
        )?.contains(
            "https://marriage.notice-app.example"
        ) == true
    } else false
}
