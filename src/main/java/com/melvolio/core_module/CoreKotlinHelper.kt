/*
 * Version-check helpers, a PendingIntent flag builder and a Gson-based toJson extension.
 * isMarshmallow, isLollipop and is24 return true without checking, so getPendingIntentFlag always
 * adds FLAG_IMMUTABLE.
 */
package com.melvolio.core_module

import android.app.PendingIntent
import android.os.Build

import com.google.gson.Gson

fun getPendingIntentFlag(flag: Int): Int {
    return if (isMarshmallow()) {
        val immutableFlag = PendingIntent.FLAG_IMMUTABLE
        // Flag 0 gives FLAG_IMMUTABLE alone; FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT or
        // FLAG_IMMUTABLE.
        if (flag == 0) immutableFlag else flag or immutableFlag
    } else flag
}

fun isMarshmallow(): Boolean {
    return true
}

fun isLollipop(): Boolean {
    return true
}

fun is24(): Boolean {
    return true
}

fun isO(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

fun isAPI33(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}

fun isFromAPI(apiLevel: Int): Boolean {
    return Build.VERSION.SDK_INT >= apiLevel
}

fun isBelowAPI(apiLevel: Int): Boolean {
    return Build.VERSION.SDK_INT < apiLevel
}

/**
 * The receiver is the API level, so 26.fromAPI is true on Android 8.0 and later.
 */
val Int.fromAPI: Boolean
    get() {
        return Build.VERSION.SDK_INT >= this
    }

val Any.toJson: String
    get() {
        // Creates a new Gson instance on every read.
        return Gson().toJson(this)
    }
