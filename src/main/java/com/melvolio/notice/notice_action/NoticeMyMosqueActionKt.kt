/*
 * Routes a my-mosque notice tap. On a DistViewActivity tagged with screen id 32, noticeUrlClicked
 * only receives a toast lambda. Elsewhere, launchMyMosqueActivity opens my-mosque for a user who
 * holds a bearer token and shows the registration dialog otherwise. The retry in
 * launchMyMosqueActivityResult drops the notice, so the notice URL is handled only when the first
 * attempt succeeds.
 */
package com.melvolio.notice.notice_action

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.salattime.dialog.MyMosqueRegistrationDialog
import com.melvolio.webview.dist.DistViewActivity
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.openMyMosqueActivity
import com.utils.showToast

fun ComponentActivity.launchMyMosqueActivityClicked(noticeNotification: NoticeNotification) {
    Log.d("LINKUP", "notice type your mosque")
    if(isMyMosqueScreen(this))
        noticeNotification.noticeUrlClicked(this) { showToast(KotlinUtils.getAlreadyOnMyMosqueScreen()) }
    else launchMyMosqueActivity(noticeNotification)
}

// Screen id 32 marks the my-mosque view
private fun isMyMosqueScreen(screen: Activity): Boolean {
    // All four conditions must hold. The null check guards the !! that follows it, and a missing
    // key gives false.
    if(screen is DistViewActivity
        && screen.intent.extras != null
        && screen.intent.extras!!.containsKey("KEY_NOTICE_SCREEN_ID")
        && screen.intent.extras?.getInt("KEY_NOTICE_SCREEN_ID") == 32)
        return true
    else return false
}

/**
 * Runs after the registration flow returns. Only MY_MOSQUE_LOGIN_REQUEST_CODE with RESULT_OK
 * retries the launch, and it passes no notice.
 */
fun ComponentActivity.launchMyMosqueActivityResult(requestCode: Int, resultCode: Int?){
    if (requestCode == Constants.MY_MOSQUE_LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK)
        launchMyMosqueActivity()
}

private fun ComponentActivity.launchMyMosqueActivity(noticeNotification: NoticeNotification? = null) {
    val tempToken = getUserBearerToken()
    // A null or empty bearer token counts as signed out. In that case only the dialog is shown and
    // the notice URL is left unhandled.
    if (tempToken.isNullOrEmpty()) {
        MyMosqueRegistrationDialog(this).loadMyMosqueRegistrationRequiredDialog()
    } else {
        openMyMosqueActivity()
        // This runs only after the screen has opened. On the retry path the notice is null, so it
        // is skipped.
        noticeNotification?.noticeUrlClicked(this)
    }
}
