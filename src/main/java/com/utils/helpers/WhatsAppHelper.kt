/*
 * Opens WhatsApp through an ACTION_VIEW intent, either to a phone chat or to a group invite link;
 * setWhatsAppFeedback picks the mode. In each mode, the first call (its preference flag defaults
 * to true) adds device details as the message text. It then clears that flag, so later calls in
 * that mode send no details. Both builders pass their URL to startWhatsAppActivity.
 */
package com.utils.helpers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.setPrefValue
import com.utils.Utils


fun Context.setWhatsAppFeedback(pkg: String, phoneOrUrl: String = "", willOpenWithPhone: Boolean = true){
    if (willOpenWithPhone) startWhatsAppPhoneActivity(pkg, phoneOrUrl)
    else startWhatsAppUrlActivity(pkg, phoneOrUrl)
}

private fun Context.startWhatsAppPhoneActivity(pkg: String, phoneNumber: String = ""){
    // A blank phone number falls back to the fixed default number.
    var whatsAppUrl = "https://api.whatsapp.com/send?phone=" + phoneNumber.ifBlank { "8800000000000" }
    if (this.getBooleanPrefValue(
            "is_whatsapp_details_shared_with_phone",
            true
        )) {
        // The flag is cleared before launching, so the details are not sent again even if the
        // launch fails.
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
    // The "?text=" parameter is always added; once the details have been shared it carries just
    // ".".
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
        // This only checks that the package is installed. A NameNotFoundException goes to the
        // catch, which launches an equivalent ACTION_VIEW intent for the system to resolve.
        packageManager.getPackageInfoCompat(pkg, 1)

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    } catch (e: PackageManager.NameNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
