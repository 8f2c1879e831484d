/*
 * Builds permission arrays for runtime requests; the top-level values are computed once, when this
 * file's class first loads.
 */
package com.melvolio.core_module

import android.Manifest

val PHONE_STATE_PERMISSIONS = getPhoneStatePermissions()
val PHONE_NUMBER_PERMISSIONS = getPhoneNumberPermissions()
val NOTIFICATION_PERMISSIONS = getAlarmPermissions()

fun getPhoneStatePermissions(): Array<String> {
    return arrayOf(Manifest.permission.READ_PHONE_STATE)
}

fun getPhoneNumberPermissions(): Array<String> {
    return getPhoneStatePermissions().let {
        // READ_PHONE_NUMBERS is added only when isFromAPI(26) is true.
        if (isFromAPI(26)) {
            it.plus(Manifest.permission.READ_PHONE_NUMBERS)
        } else it
    }
}

fun getAlarmPermissions(): Array<String> {
    return emptyArray<String>().let {
        // POST_NOTIFICATIONS comes first when isAPI33() is true; READ_PHONE_STATE is appended in
        // every case.
        if (isAPI33()) {
            it.plus(Manifest.permission.POST_NOTIFICATIONS)
        } else it
    }.plus(getPhoneStatePermissions())
}
