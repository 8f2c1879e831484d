/*
 * Copies the bundled dua database from the app assets into the database folder when preferences
 * hold no saved version, or when the saved version is lower than the bundled one. Versions are
 * compared as integers after their dots are removed. The copy deletes any existing file, creates
 * the folder if it is missing, streams the asset into the file, and then stores the new version
 * string.
 */
package com.melvolio.dua

import android.app.Activity
import android.util.Log
import com.melvolio.core_module.Constants
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.setPrefValue
import java.io.File
import java.io.FileOutputStream

fun Activity.copyDuaDbOperation() {
    val savedDBVersion = getStringPrefValue(this, Constants.DUA_DATABASE_VERSION)
    Log.d("DUA", "dua file exists 1: " + File(com.utils.Constants.DB_FOLDER, Constants.DUA_DB).exists())
    Log.d("DUA", "savedDBVersion: $savedDBVersion")
    if (savedDBVersion.isNullOrBlank()) {
        Log.d("DUA", "copy dua db 1")
        copyDuaDbFromAssetsToFile()
    } else {
        // For example, "1.1.24" becomes 1124, which is below 1125, so the copy runs; a saved value
        // that will not parse gives null, and nothing is copied.
        val savedDBVersionInt = savedDBVersion.replace(".", "").toIntOrNull()
        val currentDBVersionInt = "1.1.25".replace(".", "").toIntOrNull()

        Log.d("DUA", "savedDBVersionInt: $savedDBVersionInt, currentDBVersionInt: $currentDBVersionInt")

        if (savedDBVersionInt != null && currentDBVersionInt != null && savedDBVersionInt < currentDBVersionInt) {
            Log.d("DUA", "copy dua db 2")
            copyDuaDbFromAssetsToFile()
        }
    }
    Log.d("DUA", "dua file exists 2: " + File(com.utils.Constants.DB_FOLDER, Constants.DUA_DB).exists())
}

private fun Activity.copyDuaDbFromAssetsToFile() {
    val file = File(com.utils.Constants.DB_FOLDER, Constants.DUA_DB)
    if (file.exists()) {
        file.delete()
    }

    if (!file.exists()) {
        if (!File(com.utils.Constants.DB_FOLDER).exists()) {
            File(com.utils.Constants.DB_FOLDER).mkdirs()
        }

        FileOutputStream(file).use { out ->
            assets.open("databases/" + Constants.DUA_DB).use { inputStream ->
                inputStream.copyTo(out)
                // The version is stored inside the stream block, so it is written only after
                // copyTo returns without throwing.
                setPrefValue(this, Constants.DUA_DATABASE_VERSION, "1.1.25")
            }
        }
    }
}
