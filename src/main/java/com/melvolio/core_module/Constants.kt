package com.melvolio.core_module

import android.os.Build

/**
 * Keys shared across the app: the broadcast action of the in-app messaging dialog, the preference
 * key of the signed-in user and the cached push token.
 */
object Constants {
    /** Local broadcast action that asks the visible activity to show a pushed message dialog. */
    const val keyFirebaseMessagingDialog = "key_firebase_messaging_dialog"

    /** Preference keys of the notification centre: the notices as last loaded, and those already opened. */
    const val keyNotifications = "key_notifications"
    const val keyClickedNotifications = "key_clicked_notifications"

    const val KEY_USER_DATA = "key_user_data"

    /** Up to this API level files outside the app's own folders need the storage permission. */
    const val MAX_STORAGE_PERMISSION_VERSION = Build.VERSION_CODES.P

    /**
     * Root folder of the app's downloaded files (books, Quran audio and pages, databases), with a
     * trailing slash. Read when Constants is first used, so CoreApp must be set up by then.
     */
    @JvmField
    val ISLAMIC_ROOT_DIRECTORY: String = Utils.getRootDir()

    /** The push token, read from preferences once and cached here. */
    @JvmField
    var DEVICE_TOKEN: String = ""

    /** The adhan and alarm sounds, copied from assets/alarms or downloaded. */
    @JvmField
    val ALARM_FOLDER: String = ISLAMIC_ROOT_DIRECTORY + "alarms/"

    /** The downloaded Hajj book: haz.db, its images and the talbiya sound. */
    @JvmField
    val HAJJ_FOLDER: String = ISLAMIC_ROOT_DIRECTORY + "haz/"

    /** The downloaded Ramadan book, ramadan.db. */
    @JvmField
    val RAMADAN_FOLDER: String = ISLAMIC_ROOT_DIRECTORY + "ramadan/"

    /** Name of the namaj shikkha archive of the book last opened, e.g. "namaj_shikkha_munsurul". */
    @JvmField
    var NAMAZ_SHIKKHA: String = ""

    /** Its database file name in the databases folder: NAMAZ_SHIKKHA + ".db". */
    @JvmField
    var NAMAZ_SHIKKHA_DB: String = ""

    /** Extra naming the theme that a launched screen should draw with. */
    const val KEY_THEME_NAME = "key_theme_name"

    /** The downloaded Asma-ul-Husna set: asmaulhusna.mp3, allah_names.json, time_span.json, name_99_list.json, images/. */
    @JvmField
    val ASMA_FOLDER: String = ISLAMIC_ROOT_DIRECTORY + "asma_ul_husna/"

    /** The dua recitations, downloaded one by one (<audio id>.mp3). */
    @JvmField
    val DUA_FOLDER: String = ISLAMIC_ROOT_DIRECTORY + "dua/"

    /** Name of the dua pack (its zip is DUA + ".zip") and of its database file in the databases folder. */
    const val DUA = "dua"
    const val DUA_DB = "dua.db"

    /** Preference key of the installed dua database version. */
    const val DUA_DATABASE_VERSION = "DUA_DATABASE_VERSION"

    /** Category id of the saved (bookmarked) duas, which have no category of their own. */
    const val DUA_BOOKMARKED_CAT_ID = "-1"
}
