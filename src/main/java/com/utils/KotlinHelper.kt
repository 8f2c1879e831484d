@file:JvmName("KotlinHelperKt")

package com.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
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
import java.io.File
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

fun EditText.showKeyboard(view: View? = null) = editTextShowKeyboard(view)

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

fun Context.getBitmapFromAsset(path: String): Bitmap? = com.utils.helpers.getBitmapFromAsset(this, path)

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
