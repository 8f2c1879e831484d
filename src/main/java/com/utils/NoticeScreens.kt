/*
 * Most openers here build an intent for a notice screen and start it, carrying the notice screen
 * id along. The sunnah, Islamic-names and my-mosque screens go through distIntent to
 * DistViewActivity. Muhasabah instead opens a web view whose address gains the theme and, when
 * signed in, the user's token. The quiz is the one opener that passes no notice screen id.
 */
package com.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.melvolio.core_module.addQuery
import com.melvolio.core_module.getProjectBaseUrl
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.mbMuhasabahBaseUrl
import com.melvolio.core_module.mbMyMosqueBaseUrl
import com.melvolio.core_module.notice.noticeScreenIslamicNames
import com.melvolio.core_module.notice.noticeScreenMuhasabah
import com.melvolio.core_module.notice.noticeScreenMyMosque
import com.melvolio.core_module.notice.noticeScreenSunnah
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.webview.dist.DistHelper
import com.melvolio.webview.dist.DistViewActivity
import com.utils.KotlinUtils.Companion.getQuizIntent
import com.utils.KotlinUtils.Companion.goToWebView

/*
 * The screens that notices (and their push messages) open once their permission or sign-in checks
 * have passed: the sunnah and Islamic-names dists, the quiz, muhasabah and my-mosque pages.
 */

fun openSunnahActivity(activity: Activity) {
    activity.openDistActivity(localizedString.mSunnah, getProjectBaseUrl() + "sunnah.zip", noticeScreenSunnah)
}

fun Activity.openIslamicNamesActivity() {
    openDistActivity(localizedString.getmIslamicName(), getProjectBaseUrl() + "islamic-name.zip", noticeScreenIslamicNames)
}

fun Activity.openQuizActivity() {
    // The quiz is opened only online; offline the check-internet toast is shown and nothing
    // starts.
    if (Utils.isNetworkAvailable(this)) startActivity(getQuizIntent())
    else Utils.showToast(this, localizedString.checkInternet, Toast.LENGTH_SHORT)
}

fun Activity.openMuhasabahActivity() {
    goToWebView(
        title = localizedString.m_muhasabah,
        url = withThemeAndToken(mbMuhasabahBaseUrl),
        willShowToolbar = false, noticeScreenId = noticeScreenMuhasabah
    )
}

fun Activity.openMyMosqueActivity() {
    // My mosque gets no check for an already extracted dist, so without a connection it always
    // stops here.
    if (!Utils.isNetworkAvailable(this)) {
        Utils.showToast(this, localizedString.checkInternet, Toast.LENGTH_SHORT)
        return
    }
    startActivity(distIntent(localizedString.mMyMosque, mbMyMosqueBaseUrl, noticeScreenMyMosque))
}

private fun Activity.withThemeAndToken(url: String): String {
    // The theme is always added; the token is appended afterwards and only when the user has a
    // non-blank one, so signed-out users get a page without it.
    var page = url.addQuery("type=sample_android&theme=" + getThemeName())
    val token = getUserBearerToken()
    if (!token.isNullOrBlank()) page = page.addQuery("token=$token")
    return page
}

/** Opens a dist offline when it is already extracted; otherwise it needs the network to download. */
private fun Activity.openDistActivity(title: String?, url: String, noticeScreenId: Int) {
    // The toast needs both checks to fail: a dist already on the device opens offline, and a
    // missing one still opens when there is a connection.
    if (!DistHelper(this).isDistAvailableFromUrl(url) && !Utils.isNetworkAvailable(this)) {
        Utils.showToast(this, localizedString.checkInternet, Toast.LENGTH_SHORT)
        return
    }
    startActivity(distIntent(title, url, noticeScreenId))
}

/**
 * Title, url and notice screen id go into one Bundle under the keys "title", "url" and
 * "KEY_NOTICE_SCREEN_ID".
 */
private fun Activity.distIntent(title: String?, url: String, noticeScreenId: Int): Intent =
    Intent(this, DistViewActivity::class.java).putExtras(Bundle().apply {
        putString("title", title)
        putString("url", url)
        putInt("KEY_NOTICE_SCREEN_ID", noticeScreenId)
    })
