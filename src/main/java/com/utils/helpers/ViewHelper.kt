/*
 * Routes a link string to an in-app screen, an external app or the web view, using ordered
 * substring checks where the first match wins. Each call first stores the details text in the
 * shared Constants.DETAILS, whatever the link type. Links that match no earlier check go to the
 * web view. Before that, portal links get theme, app id and, for logged-in users, token query
 * values added. The file also holds a helper that decodes a bitmap from assets and a helper that
 * tests a string against several substrings.
 */
package com.utils.helpers

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.widget.Toast

import com.melvolio.core_module.addQuery
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.donation.DonationActivity
import com.melvolio.salattime.PrayerTimesActivity
import com.melvolio.notice.NoticeView
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.MoreApps
import com.utils.Utils
import com.utils.getUserBearerToken
import com.utils.isLoggedInUser

/** [openOtherScreens] for callers that pass the url as the first argument. */
@JvmName("openOtherScreensFor")
fun openOtherScreens(url: String, activity: Activity, details: String = "", colorModel: ColorModel) =
    url.openOtherScreens(activity, details, colorModel)

fun String.openOtherScreens(
    activity: Activity,
    details: String = "",
    colorModel: ColorModel
) {
    Log.d("DREG_LINKUP","linkup: " + this)
    Constants.DETAILS = details

    // Order matters: any link containing "zoom" anywhere, even one on another site, is handled as
    // Zoom before the other checks run. This check is case-sensitive.
    if (this.contains("zoom")) {
        NoticeView.ZOOM_URL = this
        Utils.loadZoomPackage(activity, "us.zoom.videomeetings", this)
    } else if (this.contains("meet.google.com")) {
        MoreApps.dialogBrowserIntent(activity, this)
    } else if (this.contains("play.google.com/store/apps/details?id=com.melvolio.namajtime")) {
        Log.d("${Utils.LOG_TAG}_URL", "1url: " + this)
        // pkg[1] is everything after the first "details?id=", including any later query, e.g.
        // ".../details?id=com.a.b&hl=en" gives "com.a.b&hl=en".
        val pkg = this.split("details?id=")

        MoreApps.dialogDownloadPlaystoreApp(activity, pkg[1])
    } else if (this.contains("play.google.com/store/apps/details?id=")) {
        val pkg = this.split("details?id=")

        Utils.openApp(activity, pkg[1])
    } else if (this.contains("youtube") or this.contains("youtu.be")) {
        Utils.loadYoutubePackage(activity, NoticeView.YOUTUBE_PKGS, this,colorModel)
    } else if (this.contains("facebook.com") or this.contains("fb.com")) {
        Utils.loadFacebookPackageNew(activity, NoticeView.FB_PKGS, this, colorModel)
    } else if (this.contains("donation", true)){
        Log.d("DREG_LINKUP","notice type donation")
        KotlinUtils.startActivity(
            activity,
            DonationActivity::class.java
        )
    } else if (this.contains("quiz", true)){
        Log.d("DREG_LINKUP","notice type quiz 1")
        // Quiz links do nothing unless the caller is PrayerTimesActivity.
        if (activity is PrayerTimesActivity){
            Log.d("DREG_LINKUP","notice type quiz 2")
            activity.openQuizActivity()
        }
    } else if (this.contains("wa.me", true) or this.contains("https://chat.whatsapp.com/", true)) {
        // A null package name from whatsAppPKG leads to the "not installed" toast.
        activity.whatsAppPKG()?.let {
            if (this.contains("wa.me", true)) activity.setWhatsAppFeedback(it,
                this.substringAfterLast("wa.me/"), true)
            else if (this.contains("https://chat.whatsapp.com/", true)) activity.setWhatsAppFeedback(it,
                this, false)
            else {
                Utils.showToast(activity,"WhatsApp Error!", Toast.LENGTH_SHORT)
            }
        } ?: run{
            Utils.showToast(activity,"WhatsApp not installed!", Toast.LENGTH_SHORT)
        }
    } else {
        Log.d("DREG_LINKUP","notice type url")
        // The check here matches "portal.example" anywhere in the string, while the token check
        // below looks at the parsed host.
        val url = if (this.contains("portal.example", true))
                this.addQuery("theme=${activity.getThemeName()}")
                .plus("&app_id=APP_ID_PLACEHOLDER")
                .let {
                    // The bearer token is added only when the original link's host ends with
                    // "portal.example", so a link that just mentions it in a path or query gets no
                    // token.
                    if (activity.isLoggedInUser() && Uri.parse(this@openOtherScreens).host
                            ?.endsWith("portal.example", true) == true
                    ) it.plus("&token=${activity.getUserBearerToken()}")
                    else it
                }
            else this
        // with(KotlinUtils) brings the goToWebView extension into scope.
        with(KotlinUtils) { activity.goToWebView(url = url) }
    }
}

/**
 * Returns null when context is null or the stream can't be decoded. A missing asset path makes
 * open throw. use closes the stream after decoding.
 */
fun getBitmapFromAsset(context: Context?, path: String): Bitmap? {
    val assetManager = context?.assets
    return assetManager?.open(path).use { istr ->
        BitmapFactory.decodeStream(istr)
    }
}

/**
 * Returns true on the first item found, false for an empty list. Unlike String.contains,
 * ignoreCase defaults to true.
 */
fun String.contains(items: ArrayList<String>, ignoreCase: Boolean = true): Boolean {
    items.forEach {
        if (this.contains(it, ignoreCase = ignoreCase)) return true
    }

    return false
}
