/*
 * Handles quiz notices. On a DistViewActivity tagged with screen id 17, only noticeUrlClicked
 * runs, with a toast lambda. Elsewhere, launchQuizActivity checks storage permissions and then the
 * bearer token, and either opens the quiz or shows the registration dialog.
 * launchQuizActivityResult re-enters launchQuizActivity after login or after a permission request,
 * but without the notice, so the notice URL is handled only when the first attempt opens the quiz.
 */
package com.melvolio.notice.notice_action

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.R
import com.melvolio.core_module.getRootView
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.salattime.dialog.QuizRegistrationDialog
import com.melvolio.webview.dist.DistViewActivity
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.openQuizActivity
import com.utils.showToast

fun ComponentActivity.launchQuizActivityClicked(noticeNotification: NoticeNotification) {
    Log.d("LINKUP", "notice type quiz")
    if(isQuizScreen(this)) noticeNotification.noticeUrlClicked(this) { showToast(KotlinUtils.getAlreadyOnQuizScreen()) }
    else launchQuizActivity(noticeNotification)
}

// Screen id 17 marks the quiz view
private fun isQuizScreen(screen: Activity): Boolean {
    if(screen is DistViewActivity
        && screen.intent.extras != null
        && screen.intent.extras!!.containsKey("KEY_NOTICE_SCREEN_ID")
        && screen.intent.extras?.getInt("KEY_NOTICE_SCREEN_ID") == 17)
        return true
    else return false
}

fun ComponentActivity.launchQuizActivityResult(requestCode: Int, resultCode: Int?){
    // The login return counts only with RESULT_OK; the permission request is taken whatever its
    // result. Both recheck storage permissions before relaunching without a notice.
    if ((requestCode == Constants.QUIZ_LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK)
        || requestCode == Constants.QUIZ_STORAGE_REQUEST_CODE) {
        // If permissions are still missing, a snackbar is shown and the same request code is
        // passed on to it.
        if (Utils.isAllPermissionsGranted(this, quizPermissions))
            launchQuizActivity()
        else Utils.setSnackbarPermission(this,getRootView(),resources.getString(R.string.storage_permission_required),requestCode)
    }
}

/**
 * This is the same STORAGE_PERMISSIONS set used by the namaz shikkha flow, both to request and to
 * recheck.
 */
private val quizPermissions = Constants.STORAGE_PERMISSIONS

private fun ComponentActivity.launchQuizActivity(noticeNotification: NoticeNotification? = null){
    // Storage permission comes before the sign-in check. A denial is returned through
    // QUIZ_STORAGE_REQUEST_CODE.
    if (Utils.checkPermissions(this, quizPermissions, Constants.QUIZ_STORAGE_REQUEST_CODE)) {
        val tempToken: String? = getUserBearerToken()
        // A null or empty token means the user is not signed in. The dialog is shown, and the
        // notice stays unhandled.
        if (tempToken != null && tempToken.isNotEmpty()) {
            openQuizActivity()
            noticeNotification?.noticeUrlClicked(this)
        } else {
            QuizRegistrationDialog(this).loadQuizRegistrationRequiredDialog()
        }
    }
}
