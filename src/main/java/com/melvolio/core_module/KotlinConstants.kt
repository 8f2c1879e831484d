/*
 * Top-level permission arrays that are built once, when the file's values are first used.
 */
package com.melvolio.core_module

import android.os.Build
import kotlin.collections.plus

val PHONE_STATE_PERMISSIONS: Array<String> = getPhoneStatePermissions()

val PHONE_NUMBER_PERMISSIONS: Array<String> = getPhoneNumberPermissions()

val NOTIFICATION_PERMISSIONS: Array<String> = getAlarmPermissions()

fun getPhoneStatePermissions(): Array<String> {
    return arrayOf(android.Manifest.permission.READ_PHONE_STATE)
}

fun getPhoneNumberPermissions(): Array<String> {
    var permissions = getPhoneStatePermissions()
    if (isFromAPI(Build.VERSION_CODES.O)) {
        // The += makes a new array, so the returned result is [READ_PHONE_STATE,
        // READ_PHONE_NUMBERS] when isFromAPI(O) holds.
        permissions += android.Manifest.permission.READ_PHONE_NUMBERS
    }

    return permissions
}

// Declare the permissions you need
fun getAlarmPermissions(): Array<String> {
    var permissions: Array<String> = arrayOf()

    // Take care of runtime perms after API 33 (TIRAMISU)
    if (isAPI33()) {
        // Notif perms
        permissions += android.Manifest.permission.POST_NOTIFICATIONS
    }

    // Phone state comes last, giving [POST_NOTIFICATIONS, READ_PHONE_STATE] when isAPI33 holds and
    // [READ_PHONE_STATE] otherwise.
    permissions += getPhoneStatePermissions()
    return permissions
}
