/*
 * Turns a named alarm tone into a file under the alarm folder, copying it from the app's "alarms"
 * assets the first time it is needed. It also normalises the configured folder path.
 */
@file:JvmName("AlarmUtilsKt")

package com.melvolio.alarm.alarm.util

import android.content.Context
import android.os.Build
import android.util.Log
import com.melvolio.core_module.Constants
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Throws(IOException::class)
internal fun Context.saveAlarmIfNotExists(alarmFileName: String): File {
    val alarmFolder = getAlarmFolder()

    val file = File(alarmFolder, alarmFileName)
    Log.d("ALARM", "version: ${Build.VERSION.SDK_INT}")

    // A zero-length file is deleted so that the asset copy below runs again instead of returning
    // an empty file.
    if (file.exists() && file.length() == 0.toLong()) {
        file.delete()
    }

    if (!file.exists()){
        if(File(alarmFolder).exists().not()){
            File(alarmFolder).mkdirs()
        }

        FileOutputStream(file).use { fos ->
            assets.open("alarms/$alarmFileName").use { input ->
                input.copyTo(fos)
            }
        }
    }

    return file

}

fun getAlarmFolder(): String {
    return getAlarmFolderLastSlash().removeSuffix("/")
}

fun getAlarmFolderLastSlash(): String {
    // Collapses repeated slashes, so "a//b/" becomes "a/b/"; getAlarmFolder then drops the
    // trailing slash.
    return Constants.ALARM_FOLDER.replace(Regex("/+"), "/")
}
