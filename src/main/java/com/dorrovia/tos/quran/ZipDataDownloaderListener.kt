/*
 * Responds to the downloaded archive of one translation database, and only unZipSuccess does any
 * work. It logs the path QURAN_DATABASES_FOLDER/dbName.db and whether that file exists, then shows
 * toastMsg through the details activity. Finally it asks the matching database class for
 * references with true: BnMuhiDatabase or BnTaqiDatabase by name, and TranslationDatabase for any
 * other dbName. dbName is therefore given without the .db suffix.
 */
package com.dorrovia.tos.quran

import android.util.Log
import android.widget.Toast

import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.databases.translations.BnMuhiDatabase
import com.dorrovia.tos.quran.databases.translations.BnTaqiDatabase
import com.dorrovia.tos.quran.databases.translations.TranslationDatabase
import com.dorrovia.utils.Utils
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile

import java.io.File

class ZipDataDownloaderListener(
    private val dbName: String,
    private val detailsActivity: DetailsActivity,
    private val toastMsg: String
) : CoreOnProgressListenerFile {

    override fun unZipSuccess() {

        val dbFile: File = File(Constants.QURAN_DATABASES_FOLDER + "/" + dbName + ".db")
        Log.d("TRANSLATION", "dbFile: ${dbFile.absolutePath}")
        Log.d("TRANSLATION", "dbFile.${dbName}.exists: ${dbFile.exists()}")

        Utils.showToast(detailsActivity.activity, toastMsg, Toast.LENGTH_LONG)
        when (dbName) {
            "bn_muhi" -> {
                BnMuhiDatabase.getReferences(detailsActivity.activity, true)
            }
            "bn_taqi" -> {
                BnTaqiDatabase.getReferences(detailsActivity.activity, true)
            }
            else -> {
                TranslationDatabase.getReferences(
                    detailsActivity.activity,
                    dbName,
                    true
                )
            }
        }

    }

    /**
     * Unzip failures are ignored here, so no message or cleanup follows them.
     */
    override fun unZipError(message: String) {

    }

    override fun unZipStart() {

    }

    override fun startDownload() {

    }

    override fun downloadProgress(progress: Int, fileSize: Double) {

    }

    /**
     * Download failures are also ignored; the user sees the toast only when the archive unpacks
     * successfully.
     */
    override fun downloadError(message: String) {

    }

    override fun downloadSuccess() {

    }
}
