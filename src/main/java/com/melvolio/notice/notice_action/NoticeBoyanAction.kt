/*
 * Opens the lecture web page from a notice tap, or gives an already-here toast callback when the
 * current WebviewActivity's url contains that page's address. getBoyanUrl serves both launching
 * and detection, so both depend on the same API-level check and theme name.
 */
package com.melvolio.notice.notice_action

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.core_module.isMarshmallow
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.webview.WebviewActivity
import com.utils.KotlinUtils
import com.utils.showToast

private fun Context.getBoyanUrl(): String {
    // The host and path depend on isMarshmallow(), and the theme name is appended in both cases.
    if (isMarshmallow()){
        return "https://lecture.portal.example?type=muslimbangla_android&theme=${getThemeName()}"
    }else{
        return "https://portal.example/mobile-lecture/?type=muslimbangla_android&theme=${getThemeName()}"
    }
}

fun ComponentActivity.launchBoyanActivityClicked(noticeNotification: NoticeNotification) {
    Log.d("LINKUP", "notice type boyan")

    if (isBoyanScreen()) {
        noticeNotification.noticeUrlClicked(this) {
            showToast(KotlinUtils.getAlreadyOnBoyanScreen())
        }
    } else {
        launchBoyanActivity(noticeNotification)
    }
}

private fun ComponentActivity.launchBoyanActivity(noticeNotification: NoticeNotification) {
    // With no network only a toast is shown and the click is not recorded.
    if (isNetworkAvailable(this)) {
        with(KotlinUtils) { boyanWebviewActivity(getBoyanUrl()) }
        noticeNotification.noticeUrlClicked(this)
    } else {
        showToast(Constants.localizedString.checkInternet)
    }
}

private fun Activity.isBoyanScreen(): Boolean {
    if (this is WebviewActivity) {
        val urlSt = intent.extras?.get("url") as? String
        return urlSt?.contains(getBoyanUrl()) == true
    }
    return false
}
