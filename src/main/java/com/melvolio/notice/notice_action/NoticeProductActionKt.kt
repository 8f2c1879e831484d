/*
 * Handles product notices by matching URLs rather than screen ids. A WebviewActivity whose url
 * extra contains the store products address counts as the product screen. When the notice URL
 * equals exactly that address, noticeUrlClicked is skipped in both paths. On the product screen
 * only a toast appears, and after opening the product web view nothing more is done. Any other URL
 * is handed to noticeUrlClicked.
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

fun ComponentActivity.launchProductActivityClicked(noticeNotification: NoticeNotification) {
    Log.d("LINKUP", "notice type product")
    if(isProductScreen(this))
        // The comparison is exact equality, so a deeper product URL still reaches noticeUrlClicked
        // along with the toast lambda.
        if(noticeNotification.url != "https://store.example/products") noticeNotification.noticeUrlClicked(this) { showToast(KotlinUtils.getAlreadyOnProductScreen()) }
        else showToast(KotlinUtils.getAlreadyOnProductScreen())
    else launchProductActivity(noticeNotification)
}

private fun isProductScreen(screen: Activity): Boolean{
    if(screen is WebviewActivity
        && screen.intent.extras != null
        && screen.intent.extras!!.containsKey("url")
        && screen.intent.extras?.getString("url")?.contains("https://store.example/products") == true)
        return true
    else return false
}

private fun ComponentActivity.launchProductActivity(noticeNotification: NoticeNotification) {
    // Without a network connection, nothing opens, a check-internet toast appears, and the notice
    // is not handled.
    if(isNetworkAvailable(this)){
        with(KotlinUtils) { productWebviewActivity() }
        if(noticeNotification.url != "https://store.example/products") noticeNotification.noticeUrlClicked(this)
    } else showToast(Constants.localizedString.checkInternet)
}
