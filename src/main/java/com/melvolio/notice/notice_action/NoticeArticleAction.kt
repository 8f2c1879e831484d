/*
 * Routes a notice tap to the article web page. If the current WebviewActivity already shows it,
 * the click is recorded with an already-here toast callback; otherwise the article webview opens
 * when the network is up. getArticleUrl builds the launched address from the root, but
 * isArticleScreen matches against the root alone.
 */
package com.melvolio.notice.notice_action

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.core_module.addQuery
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.notice.goToAnyScreenWithKeyword
import com.melvolio.webview.WebviewActivity
import com.utils.KotlinUtils
import com.utils.showToast

/**
 * The root embeds the current theme name, so isArticleScreen does not match a page launched under
 * another theme.
 */
private fun Context.getArticleRootUrl(): String {
    return "https://article.portal.example?type=muslimbangla_android&theme=${getThemeName()}"
}

internal fun Context.getArticleUrl(): String {
    var mainUrl = getArticleRootUrl()

    // The token query is added only for a non-null, non-blank token, while version=2 is added in
    // every case.
    val token = getUserBearerToken()
    if (!token.isNullOrBlank()) {
        mainUrl = mainUrl.addQuery("token=$token")
    }
    mainUrl = mainUrl.addQuery("version=2")

    return mainUrl
}

fun ComponentActivity.launchArticleActivityClicked(noticeNotification: NoticeNotification) {
    Log.d("LINKUP", "notice type article")

    if (isArticleScreen()) {
        goToAnyScreenWithKeyword(noticeNotification)
        noticeNotification.noticeUrlClicked(this) {
            showToast(KotlinUtils.getAlreadyOnArticleScreen())
        }
    } else {
        launchArticleActivity(noticeNotification)
    }
}

private fun ComponentActivity.launchArticleActivity(noticeNotification: NoticeNotification) {
    // With no network only a toast is shown, no screen opens and the click is not recorded.
    if (isNetworkAvailable(this)) {
        with(KotlinUtils) { articleWebviewActivity(getArticleUrl()) }
        goToAnyScreenWithKeyword(noticeNotification)
        noticeNotification.noticeUrlClicked(this)
    } else {
        showToast(Constants.localizedString.checkInternet)
    }
}

private fun Activity.isArticleScreen(): Boolean {
    if (this is WebviewActivity) {
        val urlSt = intent.extras?.get("url") as? String
        return urlSt?.contains(getArticleRootUrl()) == true
    }
    return false
}
