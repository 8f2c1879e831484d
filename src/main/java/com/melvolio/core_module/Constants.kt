package com.melvolio.core_module

/**
 * Keys shared across the app: the broadcast action of the in-app messaging dialog, the preference
 * key of the signed-in user and the cached push token.
 */
object Constants {
    /** Local broadcast action that asks the visible activity to show a pushed message dialog. */
    const val keyFirebaseMessagingDialog = "key_firebase_messaging_dialog"

    const val KEY_USER_DATA = "key_user_data"

    /** The push token, read from preferences once and cached here. */
    @JvmField
    var DEVICE_TOKEN: String = ""
}
