/*
 * Handles a tap on a muhasabah notice. When the current activity is a WebviewActivity tagged with
 * screen id 30, the notice is only passed to noticeUrlClicked along with a lambda that shows a
 * toast. Otherwise the muhasabah screen is opened first, and the notice URL is handled after that.
 */
package com.melvolio.notice.notice_action

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.webview.WebviewActivity
import com.utils.KotlinUtils
import com.utils.openMuhasabahActivity
import com.utils.showToast

fun ComponentActivity.launchMuhasabahActivityClicked(noticeNotification: NoticeNotification) {
    Log.d("LINKUP", "notice type muhasabah")
    if (isMuhasabahScreen(this))
        noticeNotification.noticeUrlClicked(this) { showToast(KotlinUtils.getAlreadyOnMuhasabahScreen()) }
    else launchMuhasabahActivity(noticeNotification)
}

// Screen id 30 marks the muhasabah web view
private fun isMuhasabahScreen(screen: Activity): Boolean{
    // The extras != null test comes before the !! so it cannot throw, and a missing bundle or key
    // makes the result false.
    if(screen is WebviewActivity
        && screen.intent.extras != null
        && screen.intent.extras!!.containsKey("KEY_NOTICE_SCREEN_ID")
        && screen.intent.extras?.getInt("KEY_NOTICE_SCREEN_ID") == 30)
        return true
    else return false
}

private fun ComponentActivity.launchMuhasabahActivity(noticeNotification: NoticeNotification? = null) {
    openMuhasabahActivity()
    // The notice is optional here, so a null notice only opens the screen.
    noticeNotification?.noticeUrlClicked(this)
}
