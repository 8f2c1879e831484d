/*
 * Sends a notice url to the matching app or screen. The NoticeNotification overload passes a
 * non-blank url on together with its title and message, or calls the fallback. The String overload
 * stores those details in Constants.DETAILS and then tests the url by substring in a fixed order:
 * Zoom, Google Meet, the namajtime Play Store page, other Play Store pages, YouTube, Facebook,
 * WhatsApp, and finally a webview. Urls on the notice-app host get theme, app id and, for a
 * signed-in user, token parameters before the webview opens.
 */
package com.melvolio.notice.notice_action

import android.widget.Toast
import android.net.Uri
import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.core_module.addQuery
import com.melvolio.core_module.containsIgnoreCase
import com.melvolio.core_module.domain.model.whatsapp.WhatsAppExtra
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.notice.NoticeView
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.MoreApps
import com.utils.Utils
import com.utils.helpers.whatsAppPKG
import com.utils.helpers.whatsAppSupport

fun NoticeNotification.noticeUrlClicked(
    activity: ComponentActivity,
    noUrlFound: (() -> Unit)? = null
) {
    // Null, empty and whitespace-only urls all go to noUrlFound; when no fallback is given,
    // nothing happens.
    if (url.isNullOrBlank()) {
        noUrlFound?.invoke()
    } else {
        // A title "Update" and message "New times" give the details "Update New times"; a null
        // title or message appears as the text "null".
        url?.noticeUrlClicked(activity, "$title $message")
    }
}

fun String.noticeUrlClicked(
    activity: ComponentActivity,
    details: String = ""
) {
    var url = this
    Log.d("LINKUP", "linkup: $url")
    // Set before any branch, so whichever target opens can read the details of the latest click.
    Constants.DETAILS = details
    // The first match wins and most checks are case-sensitive. A url containing "zoom" anywhere
    // goes to Zoom even if it is a Play Store link. The namajtime check must come before the
    // general Play Store check.
    when {
        url.contains("zoom") -> {
            NoticeView.ZOOM_URL = url
            Utils.loadZoomPackage(activity, "us.zoom.videomeetings", url)
        }

        url.contains("meet.google.com") -> {
            MoreApps.dialogBrowserIntent(activity, url)
        }

        url.contains("play.google.com/store/apps/details?id=com.melvolio.namajtime") -> {
            Log.d(Utils.LOG_TAG + "_URL", "1url: $url")
            // Keeps only the text after "details?id=", e.g. ".../details?id=com.melvolio.namajtime"
            // becomes "com.melvolio.namajtime". A url without that marker throws
            // IndexOutOfBoundsException.
            url = url.split("details?id=")[1]
            MoreApps.dialogDownloadPlaystoreApp(activity, url)
        }

        url.contains("play.google.com/store/apps/details?id=") -> {
            // This uses the same split as above, but the package id is opened through
            // Utils.openApp instead of a download dialog.
            url = url.split("details?id=")[1]
            Utils.openApp(activity, url)
        }

        url.contains("youtube") || url.contains("youtu.be") -> {
            Utils.loadYoutubePackage(activity, NoticeView.YOUTUBE_PKGS, url)
        }

        url.contains("facebook.com") || url.contains("fb.com") -> {
            Utils.loadFacebookPackageNew(activity, NoticeView.FB_PKGS, url)
        }

        // The true argument makes these three checks ignore case, so "WA.ME/123" also matches.
        url.contains("wa.me", true) ||
                url.contains("https://chat.whatsapp.com/", true) ||
                url.contains("https://api.whatsapp.com/", true) -> {
            url.goToWhatsApp(activity)
        }

        else -> {
            Log.d("LINKUP", "notice type url")
            if (url.isNoticeAppHost()) {
                // The theme is added through addQuery. The app id and, only for a signed-in user,
                // the bearer token are then appended as further &-parameters.
                url = url.addQuery("theme=${activity.getThemeName()}") + "&app_id=mb_android"
                if (activity.isLoggedInUser()) {
                    url += "&token=${activity.getUserBearerToken()}"
                }
            }
            with(KotlinUtils) {
                activity.goToWebView(url = url)
            }
        }
    }
}

private fun String.isNoticeAppHost(): Boolean {
    // Any backslash makes the url fail this check, so a url containing one never receives the
    // theme or token parameters.
    if (contains('\\')) return false
    val host = Uri.parse(this).host ?: return false
    return host.equals("notice-app.example", true) ||
            host.endsWith(".notice-app.example", true)
}

fun String.goToWhatsApp(
    activity: ComponentActivity,
    whatsAppExtra: WhatsAppExtra? = null
) {
    // A null package ends in the "WhatsApp not installed!" toast; otherwise the package found is
    // handed to whatsAppSupport.
    activity.whatsAppPKG()?.let {
        when {
            contains("wa.me", true) -> {
                activity.whatsAppSupport(
                    it,
                    substringAfterLast("wa.me/"),
                    whatsAppExtra = whatsAppExtra
                )
            }

            containsIgnoreCase(this, "https://chat.whatsapp.com/") ||
                    containsIgnoreCase(this, "https://api.whatsapp.com/") -> {
                activity.whatsAppSupport(
                    pkg = it,
                    whatsAppUrl = this,
                    whatsAppExtra = whatsAppExtra
                )
            }

            else -> {
                // Reached when a caller passes a url that is neither a wa.me link nor one of the
                // two WhatsApp hosts.
                Utils.showToast(activity, "WhatsApp Error!", Toast.LENGTH_SHORT)
            }
        }
    } ?: Utils.showToast(activity, "WhatsApp not installed!", Toast.LENGTH_SHORT)
}
