/*
 * Acts as an uncaught-exception handler that, on a crash, tags Firebase Crashlytics with device,
 * app, locale, location and user keys, optionally writes a plain-text report into the app's
 * external files directory, records the throwable, and then passes the crash on to the handler
 * that was the default when this object was built. Each stage sits in its own try block, so a
 * failure in one stage does not skip the later ones. The local folder is trimmed so that at most
 * maxFilesOfCrash text reports remain after each write.
 */
package com.utils.crash_log

import android.content.Context
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.melvolio.BuildConfig
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.sign_in_helper.getUserEmail
import com.utils.Utils
import com.utils.getAppName
import com.utils.getDeviceLanguage
import com.utils.getEMailAddress2
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date
import java.util.Locale

class FirebaseCrashlyticsExceptionHandler(
    private val context: Context,
    private val maxFilesOfCrash: Int = 20,
    private val saveLocalCopy: Boolean = true
) : Thread.UncaughtExceptionHandler {

    /**
     * This is captured once, when the object is constructed. Building the object before installing
     * it as the default keeps the earlier handler available to chain to; if no handler was set, it
     * is null and nothing is chained.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val crashlytics = Firebase.crashlytics

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {

            // Failures while setting keys or logging are swallowed, so the local report,
            // recordException and the chained handler still run.
            try {
                crashlytics.setCustomKeys {
                    key("thread", thread.name)
                    key("time", Date().toString())
                    key(
                        "android_version",
                        "${android.os.Build.VERSION.SDK_INT}_${android.os.Build.VERSION.RELEASE}"
                    )
                    key("app_version", "373_34.3")
                    key(
                        "device",
                        "${android.os.Build.MANUFACTURER}, ${android.os.Build.DEVICE}, ${android.os.Build.BRAND}, ${android.os.Build.MODEL}"
                    )
                    key(
                        "location",
                        "${context.getStringPrefValue("city_name")}, ${
                            context.getStringPrefValue(
                                "country_code"
                            )
                        }"
                    )
                    key(
                        "timestamp",
                        java.text.SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.US
                        ).format(Date())
                    )
                    val userEmail = context.getUserEmail()
                    // A null or blank email is left out rather than sent as an empty key.
                    if (!userEmail.isNullOrBlank()) {
                        key("user_email", userEmail)
                    }
                    getDeviceLanguage().let { deviceLanguage ->
                        if (!deviceLanguage.isNullOrBlank()) {
                            key("device_language", deviceLanguage)
                        }
                    }

                    key("app_language", Constants.localizedString.languageName)
                }

                crashlytics.log("App crashed on thread: ${thread.name}")
                crashlytics.log("Crash Message: ${throwable.message}")
            } catch (_: Exception) {
            }

            try {
                /* Save report locally */
                if (saveLocalCopy) saveCrashLogToFile(throwable)
            } catch (_: Exception) {
            }

            try {
                crashlytics.recordException(throwable)
            } catch (e: Exception) {
                Log.e("CrashHandler", "Crash handler failed: ${e.message}")
            }
        } finally {
            // This runs even when a stage throws something the catches miss, such as an Error, so
            // the earlier handler still receives the crash.
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }

    /**
     * Builds a header of time, app name, e-mail, Android and app versions, device, languages and
     * location, and appends the full stack trace. It then prunes old reports and writes the text
     * to a new timestamped .txt file.
     */
    private fun saveCrashLogToFile(e: Throwable) {
        val stackTrace = StringWriter().apply {
            e.printStackTrace(PrintWriter(this))
        }.toString()

        val timestamp = "Time: ${Date()}"
        val appName = context.getAppName()
        val eMail = getEMailAddress2(context)
        val androidVersion = "Android Version: ${android.os.Build.VERSION.SDK_INT}-${android.os.Build.VERSION.RELEASE}"
        val deviceInfo =
            "Device: Manufacturer: ${android.os.Build.MANUFACTURER}, Brand: ${android.os.Build.BRAND}, Model: ${android.os.Build.MODEL}"
        val language = "Language: ${Constants.localizedString.languageName}"
        val deviceLanguage = "${Utils.getDeviceLanguageWithStr()}"
        val location =
            "Location: ${context.getStringPrefValue("city_name")}, ${context.getStringPrefValue("country_code")}"
        val crashLog =
            "$timestamp\n$appName\n$eMail\n$androidVersion\n" +
                    "App Version: ${BuildConfig.VERSION_CODE}-${BuildConfig.VERSION_NAME}\n" +
                    "$deviceInfo\n$language\n$deviceLanguage\n$location\n\n\n----- Crash Report -----\n$stackTrace\n"

        val logFolder = File(context.getExternalFilesDir(null), "Crash_Reports")

        // If the folder still does not exist, listFiles yields null, which is treated as no files.
        // The FileWriter below then throws, and uncaughtException swallows that.
        if (!logFolder.exists()) {
            logFolder.mkdirs()
        }

        // Keep only the latest maxFilesOfCrash logs, deleting the oldest first
        val logFiles =
            logFolder.listFiles()?.filter { it.isFile && it.extension.equals("txt", ignoreCase = true) }?.sortedBy { it.lastModified() } ?: emptyList()
        // One more than the excess is deleted, to leave room for the new file. With the default of
        // 20 and 20 existing reports, 20 - 20 + 1 = 1 oldest file goes and 20 remain after
        // writing; with 25 existing, 6 go.
        if (logFiles.size >= maxFilesOfCrash) {
            val numberToDelete = logFiles.size - maxFilesOfCrash + 1
            logFiles.take(numberToDelete).forEach { it.delete() }
        }

        // Names have one-second resolution and the writer does not append, so a second crash in
        // the same second replaces that file.
        val fileName = java.text.SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(Date()) + ".txt"
        val logFile = File(logFolder, fileName)

        FileWriter(logFile, false).use { it.write(crashLog) }

        Log.i("CrashHandler", "Crash log saved: ${logFile.absolutePath}")
    }
}
