package com.utils.helpers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import com.melvolio.core_module.getAppName
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setPrefValue
import com.utils.Utils

import java.util.Locale

fun Context.setWhatsAppFeedback(pkg: String, phoneOrUrl: String = "", willOpenWithPhone: Boolean = true){
    if (willOpenWithPhone) startWhatsAppPhoneActivity(pkg, phoneOrUrl)
    else startWhatsAppUrlActivity(pkg, phoneOrUrl)
}

private fun Context.startWhatsAppPhoneActivity(pkg: String, phoneNumber: String = ""){
    var whatsAppUrl = "https://api.whatsapp.com/send?phone=" + phoneNumber.ifBlank { "8800000000000" }
    if (this.getBooleanPrefValue(
            "is_whatsapp_details_shared_with_phone",
            true
        )) {
        this.setPrefValue(
            "is_whatsapp_details_shared_with_phone",
            false
        )
        whatsAppUrl += "&text=" + getDeviceDetailsWhatsApp()
    }
    startWhatsAppActivity(pkg, whatsAppUrl)
}

private fun Context.startWhatsAppUrlActivity(pkg: String, whatsAppUrl: String = ""){
    var url = whatsAppUrl.ifBlank { "https://chat.whatsapp.com/ExampleInviteCode" }
    url += if (this.getBooleanPrefValue(
        "is_whatsapp_details_shared_with_url",
        true
    )) {
        this.setPrefValue(
            "is_whatsapp_details_shared_with_url",
            false
        )
        "?text=" + getDeviceDetailsWhatsApp()
    } else {
        "?text=."
    }
    startWhatsAppActivity(pkg, url)
}

private fun Context.startWhatsAppActivity(pkg: String, url: String){
    try {
        packageManager.getPackageInfoCompat(pkg, 1)

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    } catch (e: PackageManager.NameNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

fun Context.whatsAppPKG(): String?{
    for (pkg in arrayOf("com.whatsapp.w4b", "com.whatsapp")){
        if (Utils.isAppInstalledAndAvailable(this, pkg)) return pkg
    }
    return null
}

fun Context.getDeviceDetailsWhatsApp(): String {
    return "*" + getAppName(this) + "*\n" +
            "*Model:* " + Build.BRAND + " ~~ " + Build.MODEL + "\n" +
            "*Version:* " + Build.VERSION.SDK_INT.toString() + "_" + Build.VERSION.RELEASE + "\n" +
            "*App Version:* 272_26.3\n" +
            "*Language:* " + Constants.localizedString.getLanguageName() + "\n" +
            getDeviceLanguageWithStrWhatsApp() +
            "*Location:* " + Utils.getString(this, "city_name") + ", " + Utils.getString(
        this,
        "country_code"
    ) +
            "\n\n\n\n\n\n"
}

fun getDeviceLanguageWithStrWhatsApp(): String {
    try {
        val language = Locale.getDefault().language
        return if (!com.melvolio.core_module.Utils.isEmpty(language)) {
            "*DeviceLanguage:* $language\n"
        } else ""
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    else
        getPackageInfo(packageName, flags)
