package com.melvolio.alarm.do_not_disturb.utils.logger

import android.content.Context
import android.util.Log

/** Writes the silent-mode library's messages to the Android log. */
class AppLogger private constructor() {
    fun logInfo(message: String) {
        Log.i("libDnd", message)
    }

    companion object {
        private val instance = AppLogger()

        fun getInstance(context: Context): AppLogger = instance
    }
}
