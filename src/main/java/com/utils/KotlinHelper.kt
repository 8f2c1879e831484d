@file:JvmName("KotlinHelperKt")

package com.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.sign_in_helper.isLoggedInUser as coreIsLoggedInUser
import com.melvolio.model.others.Data
import com.melvolio.model.others.OthersJsonResponse
import android.content.Intent
import android.location.LocationManager
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.reflect.TypeToken
import com.melvolio.R
import com.melvolio.alarm.alarm.presenter.SalatAlarm
import com.melvolio.boyan.model.speaker.SpeakerItem
import com.melvolio.core_module.AssetImage
import com.melvolio.core_module.core.util.share.shareText
import com.melvolio.core_module.getLocalizedTypeface
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.important_classes.PaymentHistoryWhichTab
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.playStoreReview
import com.melvolio.core_module.sign_in_helper.getUserEmail
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor
import com.melvolio.info.ExpandedFaq
import com.melvolio.model.DuaDetailsItem
import com.melvolio.muslim_bangla.data.model.entity.prayer.getPrayerTimeFromDB
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.utils.alertdialog.ConfirmationDialog
import com.utils.complete_listener.OnProgressListenerFile
import com.utils.download_progressBar.DownloadProgressBar
import com.utils.downloder_zip.Downloader
import com.zennorex.alarm.scheduleSalatTime.SalatAlarmHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt
import java.util.Calendar
import java.util.Locale
import com.dorrovia.utils.hideKeyboard as editTextHideKeyboard
import com.dorrovia.utils.showKeyboard as editTextShowKeyboard
import com.melvolio.core_module.core.util.network.networkConnectionCallbacks as coreNetworkConnectionCallbacks
import com.melvolio.core_module.core.util.share.shareFile as coreShareFile
import com.melvolio.core_module.getAppName as coreGetAppName
import com.melvolio.core_module.getHomeConfigOptionValue as coreGetHomeConfigOptionValue
import com.melvolio.core_module.isActivityActive as coreIsActivityActive
import com.melvolio.core_module.isAppInstalledAndAvailable as coreIsAppInstalledAndAvailable
import com.melvolio.core_module.isTelegramAppInstalledAndAvailable as coreIsTelegramAppInstalledAndAvailable
import com.melvolio.core_module.removeImageTintColor as coreRemoveImageTintColor
import com.melvolio.core_module.setImageTintColor as coreSetImageTintColor
import com.melvolio.core_module.sign_in_helper.getUserBearerToken as coreGetUserBearerToken

/*
 * The app's Kotlin helpers (Java callers: com.utils.KotlinHelperKt). Where core_module or the
 * Quran module already does the same thing, the helper hands over to it under the name the app
 * calls.
 */

// ---------------------------------------------------------------- views and keyboard

fun ImageView.setImageTintColor(color: Int): ImageView = coreSetImageTintColor(color)

fun ImageView.setImageTintColor(colorStateList: ColorStateList?): ImageView = coreSetImageTintColor(colorStateList)

@JvmName("setImageTintColorOf")
fun setImageTintColor(imageView: ImageView, color: Int): ImageView = imageView.coreSetImageTintColor(color)

fun ImageView.removeImageTintColor(): ImageView = coreRemoveImageTintColor()

fun EditText.hideKeyboard() = editTextHideKeyboard()

/** Shows the keyboard for this field; with a view to watch, afterKeyboardOpened runs once the keyboard is up. */
fun EditText.showKeyboard(view: View? = null, afterKeyboardOpened: (() -> Unit)? = null) =
    editTextShowKeyboard(view, afterKeyboardOpened)

/** Hides the soft keyboard that the view's window holds. */
fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun hideKeyboard(activity: Activity) = Utils.hideKeyboard(activity)

fun Fragment.hideKeyboard() {
    activity?.let { Utils.hideKeyboard(it) }
}

// ---------------------------------------------------------------- toasts and text

fun Context.showToast(msg: String?) = Utils.showToast(this, msg, Toast.LENGTH_SHORT)

@JvmName("showToastOn")
fun showToast(context: Context, msg: String?) = Utils.showToast(context, msg, Toast.LENGTH_SHORT)

fun fromHtml(html: String?): Spanned = Utils.fromHtml(html ?: "")

@JvmName("htmlOf")
fun String?.fromHtml(): Spanned = Utils.fromHtml(this ?: "")

/** A float with at most two decimals, without trailing zeros: 12.50 -> "12.5", 3.0 -> "3". */
fun formatFloat(value: Float): String =
    String.format(Locale.ENGLISH, "%.2f", value).trimEnd('0').trimEnd('.')

@JvmName("formatFloatOf")
fun Float.formatFloat(): String = formatFloat(this)

val Int.toBanglaNumber: String get() = Utils.getBanglaNumber(this)

@JvmName("banglaNumberOf")
fun Int.getToBanglaNumber(): String = Utils.getBanglaNumber(this)

// ---------------------------------------------------------------- app, user, network

fun Context.getAppName(): String = coreGetAppName()

fun getPendingIntentFlag(flag: Int): Int = com.melvolio.core_module.getPendingIntentFlag(flag)

@JvmName("pendingIntentFlag")
fun Int.getPendingIntentFlag(): Int = com.melvolio.core_module.getPendingIntentFlag(this)

fun isFromAPI(apiLevel: Int): Boolean = com.melvolio.core_module.isFromAPI(apiLevel)

fun Context?.isActivityActive(): Boolean = coreIsActivityActive()

@JvmName("isActivityActiveOf")
fun isActivityActive(context: Context?): Boolean = context.coreIsActivityActive()

fun Context.getUserBearerToken(): String? = coreGetUserBearerToken()

@JvmName("getUserBearerTokenOf")
fun getUserBearerToken(context: Context): String? = context.coreGetUserBearerToken()

fun Context.isLoggedInUser(): Boolean = coreIsLoggedInUser()

fun Context.isLoggedIn(): Boolean = coreIsLoggedInUser()

@JvmName("isLoggedInOf")
fun isLoggedIn(context: Context): Boolean = context.coreIsLoggedInUser()

fun Context.isAppInstalledAndAvailable(pkg: String): Boolean = coreIsAppInstalledAndAvailable(pkg)

@JvmName("isAppInstalledAndAvailableOf")
fun isAppInstalledAndAvailable(context: Context, pkg: String): Boolean = context.coreIsAppInstalledAndAvailable(pkg)

fun Context.isTelegramAppInstalledAndAvailable(): Boolean = coreIsTelegramAppInstalledAndAvailable()

fun isNetworkConnected(context: Context?): Boolean = Utils.isNetworkAvailable(context)

/** Runs onConnected when the network is up, else tells the user to check the connection. */
fun View.isNetworkConnected(onConnected: () -> Unit) {
    if (Utils.isNetworkAvailable(context)) onConnected()
    else Utils.showToast(context, localizedString.checkInternet, Toast.LENGTH_SHORT)
}

fun Context.networkConnectionCallbacks(onConnected: () -> Unit) = coreNetworkConnectionCallbacks(onConnected)

fun shareFile(context: Context, file: File) = context.coreShareFile(file)

fun getDeviceLanguage(): String = Utils.getDeviceLanguage()

/** The chosen place is in Bangladesh. */
fun Context.isBangladesh(): Boolean = Utils.getString(this, "country_code").equals("BD", true)

@JvmName("isBangladeshOf")
fun isBangladesh(context: Context): Boolean = context.isBangladesh()

/** The asset image at [path] (relative to assets/), or null when it cannot be read. */
fun Context.getBitmapFromAsset(path: String): Bitmap? =
    try {
        assets.open(path).use { BitmapFactory.decodeStream(it) }
    } catch (e: java.io.IOException) {
        null
    }

// ---------------------------------------------------------------- permissions

fun Activity.isAllPermissionsGranted(permissions: Array<String>): Boolean =
    Permissions.isAllPermissionsGranted(this, permissions)

@JvmName("isAllPermissionsGrantedOf")
fun isAllPermissionsGranted(activity: Activity, permissions: Array<String>): Boolean =
    Permissions.isAllPermissionsGranted(activity, permissions)

fun Activity.checkPermissions(permissions: Array<String>, requestCode: Int): Boolean =
    Utils.checkPermissions(this, permissions, requestCode)

fun Activity.setSnackbarPermission(view: View, message: String, requestCode: Int) =
    Utils.setSnackbarPermission(this, view, message, requestCode)

// ---------------------------------------------------------------- preferences, home config

fun Context.setIntToPref(key: String, value: Int) = Utils.putInt(this, key, value)

/** The home config (notices, notifications, options) last fetched for the chosen country. */
fun getHomeConfigJson(context: Context): String? =
    Utils.getString(context, Constants.KEY_HOME_CONFIG_JSON_ + Utils.getString(context, "country_code"))

fun getHomeConfigData(context: Context): Data? = try {
    val json = getHomeConfigJson(context)
    if (json.isNullOrBlank()) null else Gson().fromJson(json, OthersJsonResponse::class.java)?.data
} catch (e: Exception) {
    e.printStackTrace()
    null
}

fun getHomeConfigOptionValue(context: Context, key: String): String? = context.coreGetHomeConfigOptionValue(key)

// ---------------------------------------------------------------- times ("HH:mm")

private fun String.toMinutes(): Int {
    val parts = trim().split(":")
    return parts[0].trim().toInt() * 60 + parts[1].trim().take(2).toInt()
}

private fun nowInMinutes(): Int {
    val now = Calendar.getInstance()
    return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
}

/** "18:05" -> "06:05"; a time that cannot be read is returned as given. */
fun get24To12HourFormatTime(time: String): String = try {
    val minutes = time.toMinutes()
    val hour = (minutes / 60) % 12
    String.format(Locale.ENGLISH, "%02d:%02d", if (hour == 0) 12 else hour, minutes % 60)
} catch (e: Exception) {
    time
}

@JvmName("to12HourFormatTime")
fun String.get24To12HourFormatTime(): String = get24To12HourFormatTime(this)

/** currentTime is at or before limitTime on the same day (both "HH:mm"). */
fun isCurrentTimeBeforeOrEqual(limitTime: String, currentTime: String): Boolean = try {
    currentTime.toMinutes() <= limitTime.toMinutes()
} catch (e: Exception) {
    false
}

/** Now lies in [start, end); a window whose end is earlier than its start runs past midnight. */
fun isTimeBetweenTwoTime(start: String, end: String): Boolean = try {
    val s = start.toMinutes()
    val e = end.toMinutes()
    val now = nowInMinutes()
    if (s <= e) now in s until e else now >= s || now < e
} catch (e: Exception) {
    false
}

/**
 * The time left until end ("H:mm", "0:00" once it is over) and the share of the window
 * [start, end] already past, in percent; a window past midnight is measured across it.
 */
fun remainingTimeAndProgress(start: String, end: String): Pair<String, Int> = try {
    val s = start.toMinutes()
    var e = end.toMinutes()
    var now = nowInMinutes()
    if (e < s) {
        e += 1440
        if (now < s) now += 1440
    }
    val total = (e - s).coerceAtLeast(1)
    val left = (e - now).coerceIn(0, total)
    val progress = ((total - left) * 100 / total).coerceIn(0, 100)
    Pair("${left / 60}:${String.format(Locale.ENGLISH, "%02d", left % 60)}", progress)
} catch (ex: Exception) {
    Pair("0:00", 100)
}

// ---------------------------------------------------------------- ads and billing

/** After an interstitial is closed the next one is loaded. */
fun Activity.afterAdClosed() = Utils.loadAdvertisement(this)

@JvmName("afterAdClosedOf")
fun afterAdClosed(activity: Activity) = Utils.loadAdvertisement(activity)

/** Billing answers on its own thread: the screen is updated on the main thread while it stands. */
fun afterCompleteProcess(activity: Activity, process: Runnable) {
    activity.runOnUiThread {
        if (activity.coreIsActivityActive()) process.run()
    }
}

// ---------------------------------------------------------------- images of the app's own screens

/** The banking logo in assets; in a dark theme its "_dark" version where one is shipped. */
fun bankingAssetIcon(key: String, isLightTheme: Boolean): String {
    val dark = "images/biniyog/banking/${key}_dark.png"
    return if (!isLightTheme && Utils.isAssetExists(dark)) dark else "images/biniyog/banking/$key.png"
}

/** The bKash logo's file name under images/biniyog/banking/. */
fun bkashImageName(isLightTheme: Boolean): String =
    bankingAssetIcon("bkash", isLightTheme).substringAfterLast('/')

/** The dua's bookmark icon, not bookmarked: the colourful asset or the plain drawable. */
fun bookmarkDuaImg(context: Context, imageView: ImageView, isColorfulImage: Boolean) {
    if (isColorfulImage) with(AssetImage(context, "images/dua", ".png")) { imageView.setImageFromAsset("bookmark") }
    else imageView.setImageResource(R.drawable.ic_bookmark_unchecked)
}

/** The dua's bookmark icon, bookmarked. */
fun bookmarkedDuaImg(context: Context, imageView: ImageView, isColorfulImage: Boolean) {
    if (isColorfulImage) with(AssetImage(context, "images/dua", ".png")) { imageView.setImageFromAsset("bookmarked") }
    else imageView.setImageResource(R.drawable.ic_bookmark_checked)
}

// ---------------------------------------------------------------- downloads

/**
 * Downloads a dua's audio into the dua folder with the download progress shown; textView shows
 * the percentage meanwhile and gets its text back at the end.
 */
fun downloadDuaFile(
    activity: Activity, audioFile: String, duaDetailsItem: DuaDetailsItem,
    imageView: ImageView, textView: TextView, iconColor: Int
) {
    val originalText = textView.text
    val progressBar = DownloadProgressBar.Builder(activity).build()
    Downloader.downloadDuaFile(audioFile, imageView, duaDetailsItem, iconColor, object : OnProgressListenerFile {
        override fun startDownload() {
            progressBar.show()
            progressBar.setLayoutConnectingVisibility(View.GONE)
            progressBar.setLayoutDownloadingVisibility(View.VISIBLE)
        }

        override fun downloadProgress(progress: Int, downloadedMB: Double) {
            progressBar.updateProgress(progress)
            progressBar.setOutOfText(Utils.getLocalizedNumber("$progress/100"))
            textView.text = Utils.getLocalizedNumber("$progress%")
        }

        override fun downloadSuccess() {
            progressBar.dismiss()
            textView.text = originalText
        }

        override fun downloadError(error: String) {
            progressBar.dismiss()
            textView.text = originalText
            Utils.showToast(activity, localizedString.somethingIsWrong, Toast.LENGTH_SHORT)
        }

        override fun unZipStart() {}
        override fun unZipSuccess() {}
        override fun unZipError(error: String) {}
    })
}

// ---------------------------------------------------------------- lists the server's home config may hold

/** A list from the home config option key (a JSON array), else from assets json_files/<key>.json. */
private inline fun <reified T> Context.getHomeConfigList(key: String): ArrayList<T> {
    val type = object : TypeToken<ArrayList<T>>() {}.type
    val online = getHomeConfigOptionValue(this, key)
    val json = if (!online.isNullOrBlank()) online
    else if (Utils.isAssetExists("json_files/$key.json")) Utils.loadFromAsset(this, "json_files/$key.json") else null
    return try {
        json?.let { Gson().fromJson<ArrayList<T>>(it, type) } ?: ArrayList()
    } catch (e: Exception) {
        e.printStackTrace()
        ArrayList()
    }
}

/** The points a user confirms before asking a question. */
fun getAskQuestionDialogItems(context: Context): ArrayList<String> = context.getHomeConfigList("ask_question_items")

fun getBiniyogFaqsFromOnline(context: Context): ArrayList<ExpandedFaq> = context.getHomeConfigList("biniyog_faqs")

/** The image addresses of the year's holiday lists. */
fun getHolidaysImagesFromOnline(context: Context): ArrayList<String> = context.getHomeConfigList("holidays_images")

// ---------------------------------------------------------------- user and support

/** "*Email:* address" and a line break for a WhatsApp support message; empty when signed out. */
fun getEMailAddress(context: Context): String =
    context.getUserEmail()?.takeIf { it.isNotBlank() }?.let { "*Email:* $it\n" } ?: ""

/** "Email: address" for a crash report; empty when signed out. */
fun getEMailAddress2(context: Context): String =
    context.getUserEmail()?.takeIf { it.isNotBlank() }?.let { "Email: $it" } ?: ""

fun getVerificationSucceedMessage(): String =
    if (isBanglaLanguage()) "নম্বর যাচাই সম্পন্ন হয়েছে।" else "Your number has been verified."

/** The number in E.164 form when it is valid for the country, else "". */
fun String.getPhoneNumber(countryCode: String): String = KotlinUtils.getPhoneNumber(this, countryCode)

/** While a new version is under Google's review the server's home config says so. */
fun Context.isGoogleReviewing(): Boolean =
    getHomeConfigOptionValue(this, "is_google_reviewing").equals("true", ignoreCase = true)

@JvmName("isGoogleReviewingOf")
fun isGoogleReviewing(context: Context): Boolean = context.isGoogleReviewing()

fun isNotGoogleReviewing(context: Context): Boolean = !context.isGoogleReviewing()

fun isLocationEnabled(context: Context): Boolean {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

fun launchInAppReview(activity: Activity) = activity.playStoreReview()

/** Shares the app's Play Store address. */
fun shareAllApps(activity: Activity) =
    activity.shareText("${activity.getAppName()}\nhttps://play.google.com/store/apps/details?id=${activity.packageName}")

fun Activity.goToPlayStore(packageName: String) = Utils.gotoPlaystoreLink(this, packageName)

fun Activity.launchApp(packageName: String) = Utils.launchAnotherApp(this, packageName)

/** The key of the YouTube Data API that the lecture player uses. */
fun Context.getYoutubeApiKey(): String = AppConstants.BROWSER_API_KEY

/** The OpenWeatherMap key of the weather widget. */
fun weatherKey(): String = WEATHER_API_KEY

private const val WEATHER_API_KEY = "YOUR_OPENWEATHERMAP_API_KEY"

fun showConfirmationDialog(activity: Activity, message: CharSequence) =
    ConfirmationDialog(activity).showDialog(message = SpannableStringBuilder(message))

@JvmName("showConfirmationDialogOn")
fun Activity.showConfirmationDialog(message: CharSequence) = showConfirmationDialog(this, message)

// ---------------------------------------------------------------- screens
// Feature screens are named by class name, so these shared helpers compile without the screens'
// own packages.
private const val PAYMENT_HISTORY_ACTIVITY = "com.melvolio.common.PaymentHistoryActivity"
private const val KEY_PAYMENT_HISTORY_TAB = "key_payment_history_tab" // PaymentHistoryActivity.KEY_PAYMENT_HISTORY_TAB
private const val LECTURE_ACTIVITY = "com.melvolio.boyan.LectureActivity"

fun Context.getPaymentHistoryIntent(whichTab: PaymentHistoryWhichTab = PaymentHistoryWhichTab.BINIYOG_HISTORY): Intent =
    Intent().setClassName(this, PAYMENT_HISTORY_ACTIVITY).putExtra(KEY_PAYMENT_HISTORY_TAB, whichTab)

@JvmName("getPaymentHistoryIntentOf")
fun getPaymentHistoryIntent(context: Context, whichTab: PaymentHistoryWhichTab): Intent = context.getPaymentHistoryIntent(whichTab)

/** The speaker's lectures. */
fun Activity.openLectureActivity(titleDescription: String, speakerId: Int) {
    val intent = Intent().setClassName(this, LECTURE_ACTIVITY)
    intent.putExtra("title", titleDescription)
    intent.putExtra("speaker_id", speakerId.toString())
    startActivity(intent)
}

/** The lecture site's page of one speaker's lectures, in the app's theme. */
fun openLectureWebActivity(activity: Activity, speakerId: Int) = with(KotlinUtils) {
    activity.goToWebView(
        url = "https://lecture.portal.example/speaker/$speakerId/lectures?theme=${activity.getThemeName()}"
    )
}

@JvmName("openLectureWebActivityOn")
fun Activity.openLectureWebActivity(speakerId: Int) = openLectureWebActivity(this, speakerId)

/** Opens url in the browser with the app's toolbar colour; the snackbar names what opens. */
fun openCustomTab(customTabParams: CustomTabParams, title: String, url: String) {
    with(customTabParams) {
        if (willShowSnackBar && title.isNotBlank()) Snackbar.make(rootView, title, Snackbar.LENGTH_SHORT).show()
        Utils.startBrowserIntent(activity, url)
    }
}

@JvmName("openCustomTabWith")
fun CustomTabParams.openCustomTab(title: String = "", content: String) = openCustomTab(this, title, content)

fun RecyclerView.initRecyclerViewFastScroller(activity: Activity, colorModel: ColorModel) =
    initRecyclerViewFastScroller(this, activity, colorModel)

/** The fast-scroll thumb and popup in the theme's colours and the app's font. */
@JvmName("initRecyclerViewFastScrollerOf")
fun initRecyclerViewFastScroller(recyclerView: RecyclerView, activity: Activity, colorModel: ColorModel) {
    (recyclerView as? FastScrollRecyclerView)?.apply {
        setFastScrollEnabled(true)
        setThumbColor(colorModel.backgroundColorfulTitleColorInt)
        setThumbInactiveColor(colorModel.backgroundTitleColorLightInt)
        setPopupPosition(1)
        setPopupBgColor(colorModel.toolbarColorInt)
        setPopupTextColor(colorModel.toolbarTitleColorInt)
        setPopUpTypeface(activity.getLocalizedTypeface())
        setPopupTextSize(Utils.spToPx(19f).roundToInt())
    }
}

// ---------------------------------------------------------------- question rows

/** The asker's place, or no row when none is given. */
fun setLocation(view: View, textViewParam: TextView, location: String?) {
    view.visibility = if (location.isNullOrBlank()) View.GONE else View.VISIBLE
    textViewParam.text = location ?: ""
}

@JvmName("setLocationOn")
fun View.setLocation(textViewParam: TextView, location: String?) = setLocation(this, textViewParam, location)

/** The server's date ("yyyy-MM-dd HH:mm:ss" or ISO) as "dd MMM yyyy" in the app's language. */
fun View.setDate(textViewParam: TextView, dateString: String?) {
    val date = dateString?.let { parseServerDate(it) }
    visibility = if (date == null) View.GONE else View.VISIBLE
    textViewParam.text = date?.let { Utils.getLocalizedDate(SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(it)) } ?: ""
}

private fun parseServerDate(text: String): Date? {
    val patterns = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
    for (pattern in patterns) {
        try {
            return SimpleDateFormat(pattern, Locale.ENGLISH).parse(text)
        } catch (e: Exception) {
        }
    }
    return null
}

/** The speaker's bookmark icon: filled when the speaker is in the bookmarked list. */
fun setSpeakerBookmarkIcon(list: List<SpeakerItem>?, item: SpeakerItem, imageView: ImageView, colorModel: ColorModel) {
    val isBookmarked = list?.any { it.id == item.id } == true
    imageView.setImageResource(if (isBookmarked) R.drawable.ic_bookmark_checked else R.drawable.ic_bookmark_unchecked)
    imageView.setImageTintColor(colorModel.backgroundColorfulTitleColorInt)
}

// ---------------------------------------------------------------- prayer alarms

/**
 * Restores the prayer alarms of a backup (SalatAlarm JSON): each one's flag, tone and adjustment
 * are stored and its device alarm is set for today's start time.
 */
fun restoreAlarms(context: Context, alarmsJson: String?) {
    if (alarmsJson.isNullOrBlank()) return
    val type = object : TypeToken<List<SalatAlarm>>() {}.type
    val alarms: List<SalatAlarm> = Gson().fromJson(alarmsJson, type) ?: return
    val startTimes = getPrayerTimeFromDB(context)
    val salatAlarmHelper = SalatAlarmHelper(context)
    alarms.forEach { alarm ->
        Utils.putString(context, "is_${alarm.key}_alarm_set", "yes")
        Utils.putString(context, "alarmtone_${alarm.key}", alarm.alarmTone)
        Utils.putString(context, alarm.key + com.melvolio.alarm.utils.constants.Constants.KEY_ADJUST_TIME, alarm.adjustTime)
        salatAlarmHelper.enableDisableAlarm(alarm.key, startTimes[alarm.key], true, alarm.alarmTone)
    }
}

/** Sets again, for today's start times, every prayer alarm that is switched on. */
fun copyAndSaveAlarms(activity: Activity) {
    val startTimes = getPrayerTimeFromDB(activity)
    val salatAlarmHelper = SalatAlarmHelper(activity)
    PrayerTimeDbAccessor(activity).getAllNamazKeys().forEach { key ->
        if (Utils.getString(activity, "is_${key}_alarm_set") == "yes") {
            salatAlarmHelper.enableDisableAlarm(key, startTimes[key], true, Utils.getString(activity, "alarmtone_$key"))
        }
    }
}
