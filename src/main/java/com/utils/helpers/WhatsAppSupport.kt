/*
 * Opens a WhatsApp support chat through a VIEW link and pre-fills device details on the first
 * contact with each target. whatsAppSupport picks the phone or URL route. Each route checks a
 * per-target boolean preference, appends the details text when due, and passes the link to
 * startWhatsAppActivity. whatsAppPKG finds which WhatsApp package is installed.
 */
package com.utils.helpers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.net.toUri
import com.melvolio.core_module.getAppName
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.isAppInstalledAndAvailable
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.domain.model.whatsapp.WhatsAppExtra
import com.melvolio.core_module.localization.Constants
import com.utils.Utils
import com.utils.getEMailAddress
import java.util.Locale

private const val key_whatsapp_support_ = "whatsapp_support_"
fun Context.whatsAppSupport(
    pkg: String,
    phoneNumber: String = "",
    whatsAppUrl: String = "",
    whatsAppExtra: WhatsAppExtra? = null
) {
    // A non-blank phone number wins over the URL; with both blank nothing is opened.
    if (phoneNumber.isNotBlank()) {
        startWhatsAppPhoneActivity(pkg, phoneNumber, whatsAppExtra)
        return
    } else if (whatsAppUrl.isNotBlank())
        startWhatsAppUrlActivity(pkg, whatsAppUrl, whatsAppExtra)
    else return
}

private fun Context.startWhatsAppPhoneActivity(
    pkg: String, phoneNumber: String, whatsAppExtra: WhatsAppExtra? = null
) {
    var url = "https://api.whatsapp.com/send?phone=${phoneNumber}"
    val pref_key = "$key_whatsapp_support_${phoneNumber}"
    // The preference defaults to true. So the first call for phone 123 reads true under key
    // whatsapp_support_123, appends the details and stores false; later calls send a bare link
    // unless whatsAppExtra is non-null.
    if (getBooleanPrefValue(this, pref_key, true) || whatsAppExtra != null) {
        setPrefValue(this, pref_key, false)
        url += "&text=${getDeviceDetailsWhatsApp(whatsAppExtra)}"
    }
    startWhatsAppActivity(pkg, url)
}

private fun Context.startWhatsAppUrlActivity(
    pkg: String, whatsAppUrl: String, whatsAppExtra: WhatsAppExtra? = null
) {
    val pref_key = "$key_whatsapp_support_$whatsAppUrl"
    var params = "?text=."
    if (getBooleanPrefValue(this, pref_key, true) || whatsAppExtra != null) {
        setPrefValue(this, pref_key, false)
        params = "?text=${getDeviceDetailsWhatsApp(whatsAppExtra)}"
    }
    startWhatsAppActivity(pkg, whatsAppUrl + params)
}

private fun Context.startWhatsAppActivity(pkg: String, url: String) {
    try {
        // The lookup throws NameNotFoundException when pkg is not installed; either way the same
        // VIEW intent for the URL is started, with no package set on it.
        packageManager.getPackageInfoCompat(pkg, PackageManager.GET_ACTIVITIES)
        Intent(Intent.ACTION_VIEW).apply { data = url.toUri() }.also { startActivity(it) }
    } catch (e: PackageManager.NameNotFoundException) {
        Intent(Intent.ACTION_VIEW, url.toUri()).also { startActivity(it) }
    }
}

fun Context.whatsAppPKG(): String? {
    // The business package is checked first, so it is returned when both are installed; null means
    // neither is available.
    val pkgs = arrayOf("com.whatsapp.w4b", "com.whatsapp")
    pkgs.forEach { pkg ->
        Log.d("WHATSAPP", "whatsAppPkg: $pkg")
        val isAppInstalled = isAppInstalledAndAvailable(pkg)
        Log.d("WHATSAPP", "isAppInstalled: $isAppInstalled")

        if (isAppInstalled) {
            return pkg
        }
    }
    return null
}

fun Context.getDeviceDetailsWhatsApp(whatsAppExtra: WhatsAppExtra? = null): String {
    var details = ""

    // With an extra, the header is its title in bold followed by its refId on the next line;
    // without one, it is the bold app name.
    val titleRefId = whatsAppExtra?.run { "*${this.title}*\n${this.refId}" } ?: "*${this@getDeviceDetailsWhatsApp.getAppName()}*"

    details = "${details}${titleRefId}"

    details = "${details}\n"
    details = "${details}${getEMailAddress(this)}"

    details = "${details}*Model:* ${Build.BRAND} ~~ ${Build.MODEL}"
    details = "${details}\n"
    details = "${details}*Version:* ${android.os.Build.VERSION.SDK_INT}_${android.os.Build.VERSION.RELEASE}"
    details = "${details}\n"
    details = "${details}*App Version:* 373_34.3"
    details = "${details}\n"
    details = "${details}*Language:* ${Constants.localizedString.languageName}"
    details = "${details}\n"
    // This part is either empty or ends with its own newline, so in both cases the location line
    // starts on a new line.
    details = "${details}${getDeviceLanguageWithStrWhatsApp()}"
    details = "${details}*Location:* ${Utils.getString(this, "city_name")}, ${
        Utils.getString(this, "country_code")
    }"
    details = "${details}\n"
    details = "${details}\n"
    details = "${details}${Constants.localizedString.autoSalam}"
    details = "${details}\n"
    details = "${details}\n"
    details = "${details}\n"
    details = "${details}\n"
    details = "${details}\n"
    return details
}

fun getDeviceLanguageWithStrWhatsApp(): String {
    try {
        val defaultLanguage = Locale.getDefault().language
        if (!com.melvolio.core_module.Utils.isEmpty(defaultLanguage)) {
            return "*DeviceLanguage:* ${defaultLanguage}\n"
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return ""
}

/**
 * On Android 13 and later the flags go through PackageInfoFlags as a long; older releases use the
 * int overload.
 */
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getPackageInfo(
        packageName, PackageManager.PackageInfoFlags.of(flags.toLong())
    )
    else getPackageInfo(packageName, flags)
