package com.melvolio.alarm.alarm.logger

import android.util.Log

/**
 * Writes to the Android log under [tag]; a message is written when its level is at or below
 * [logLevel] (ERR is always the lowest).
 */
class Logger(private val tag: String, var logLevel: LogLevel = LogLevel.DBG) {
    enum class LogLevel { ERR, WRN, INF, DBG }

    fun d(message: String) {
        if (LogLevel.DBG <= logLevel) write(message, null)
    }

    fun write(message: String, throwable: Throwable?) {
        if (throwable == null) Log.d(tag, message) else Log.e(tag, message, throwable)
    }
}
