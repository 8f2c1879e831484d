package com.dorrovia.tos.hafizi_quran.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.dorrovia.tos.hafizi_quran.data.model.QuranType
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.Callback
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.FileDownloaderCallbacksBackground
import com.melvolio.core_module.cdnBaseUrl
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Utility functions for downloading and checking existence of Quran preview images.
 * Supports multiple Quran page types (Naskh, Madani, Tajweed, etc.).
 */

/**
 * Returns the folder names of the Quran page types that have preview pages.
 * The part before the last "_" is the Quran type.
 */
@Deprecated("")
private fun arrayListOfQuranPages(): Array<String> {
    // Each entry is a folder under QURAN_PAGES_ROOT_DIR; callers match a type by taking the text
    // before the last "_", so "hafizi" matches itself.
    return arrayOf(
        "naskh_1152", "nurani_670", "tajweed_720", "madani_1352", "hafizi_emdadia_1152",
        "color_hafizi_560", "color_madani_1340", "hafizi"
    )
}

/**
 * Downloads all preview pages for all available Quran types.
 * This function is deprecated.
 */
@Deprecated("")
fun Activity.downloadQuranPreviewPages(scope: CoroutineScope): Job =
    scope.launch {
        if (Utils.isNetworkAvailable(this@downloadQuranPreviewPages)) {
            val extraQuranFolderArray = arrayListOfQuranPages()
            for (uniqueFolder in extraQuranFolderArray) {
                downloadQuranPreview(uniqueFolder)
            }
        }
    }

/**
 * Downloads preview pages for a specific Quran type.
 * This function is deprecated.
 */
@Deprecated("")
fun Activity.downloadQuranPreviewPages(
    scope: CoroutineScope,
    quranType: String
): Job = scope.launch(Dispatchers.IO) {
    if (Utils.isNetworkAvailable(this@downloadQuranPreviewPages)) {
        Log.d("QURAN_PREVIEW", "quranType: $quranType")
        // Returns null when no folder matches quranType, and then nothing is downloaded.
        val uniqueFolder = arrayListOfQuranPages().find { it.substringBeforeLast("_") == quranType }

        Log.d("QURAN_PREVIEW", "uniqueFolder: $uniqueFolder")
        uniqueFolder?.let {
            downloadQuranPreview(uniqueFolder)
        }
    }
}

/**
 * Downloads preview images for a specific Quran folder type.
 * This function is deprecated.
 *
 * @param uniqueFolder The unique identifier for the Quran page folder
 */
@Deprecated("")
private fun Activity.downloadQuranPreview(uniqueFolder: String) {
    // The "hafizi" folder keeps its pages directly in the folder, while every other type uses a
    // "pages/" subfolder.
    val rootFolder = if (uniqueFolder.equals("hafizi", ignoreCase = true)) {
        Constants.QURAN_PAGES_ROOT_DIR + uniqueFolder + "/"
    } else {
        Constants.QURAN_PAGES_ROOT_DIR + uniqueFolder + "/pages/"
    }
    // For "hafizi" there is no "_", so substringBeforeLast returns the whole name and pageInitials
    // is "hafizi".
    val pageInitials = uniqueFolder.substringBeforeLast("_")
    for (i in 1..4) {
        val extensionsArray = arrayOf(".png", ".jpg")
        for (extension in extensionsArray) {
            Log.d("QURAN_PREVIEW", "page: ${pageInitials}_qm$i$extension")
            // Example: pageInitials "naskh" and i = 2 give
            // "<cdn>quran-pages/preview/naskh_qm2.png".
            val url = cdnBaseUrl + "quran-pages/preview/" + pageInitials + "_qm$i" + extension
            // Cuts the URL back to just after the last "_", e.g. ".../naskh_" for
            // ".../naskh_qm2.png"; the downloader gets this base plus fileName and extension.
            val baseUrl = url.replaceAfterLast("_", "")
            // Yields "qm" plus the page number, e.g. "qm2", used as the local file name without
            // extension.
            val fileName = url.substringAfterLast("_").substringBeforeLast(".")

            Log.d("QURAN_PREVIEW", "url: $url")
            Log.d("QURAN_PREVIEW", "baseUrl: $baseUrl")
            Log.d("QURAN_PREVIEW", "rootFolder: $rootFolder")
            Log.d("QURAN_PREVIEW", "fileNameWithExtension: $fileName$extension")

            // A page counts as present in either format, so after one format is saved the other is
            // not fetched for that page.
            val isQPreviewPageExists = File(rootFolder + fileName + ".png").exists()
                    || File(rootFolder + fileName + ".jpg").exists()
            Log.d("QURAN_PREVIEW","isQPreviewPageExists: $isQPreviewPageExists")

            if (!isQPreviewPageExists) {
                downloadQuranPreviewPage(
                    baseUrl = baseUrl,
                    rootFolder = rootFolder,
                    fileName = fileName,
                    extension = extension)
            }
        }
    }
}

/**
 * Checks if preview pages exist for a specific Quran type.
 * This function is deprecated.
 *
 * @param quranType The type of Quran text style to check
 * @return true if all preview pages exist, false otherwise
 */
@Deprecated("")
fun isQuranPreviewExists(quranType: String): Boolean {
    Log.d("QURAN_PREVIEW", "quranType: $quranType")
    // An unknown quranType finds no folder and makes the function return false.
    val uniqueFolder = arrayListOfQuranPages().find { it.substringBeforeLast("_") == quranType }

    Log.d("QURAN_PREVIEW", "uniqueFolder: $uniqueFolder")
    uniqueFolder?.let {
        val rootFolder = if (uniqueFolder.equals("hafizi", ignoreCase = true)) {
            Constants.QURAN_PAGES_ROOT_DIR + uniqueFolder + "/"
        } else {
            Constants.QURAN_PAGES_ROOT_DIR + uniqueFolder + "/pages/"
        }
        val pageInitials = uniqueFolder.substringBeforeLast("_")
        for (i in 1..4) {
            val extensionsArray = arrayOf(".png", ".jpg")
            for (extension in extensionsArray) {
                Log.d("QURAN_PREVIEW", "page: ${pageInitials}_qm$i$extension")
                val url = cdnBaseUrl + "quran-pages/preview/" + pageInitials + "_qm$i" + extension
                val baseUrl = url.replaceAfterLast("_", "")
                val fileName = url.substringAfterLast("_").substringBeforeLast(".")

                Log.d("QURAN_PREVIEW", "url: $url")
                Log.d("QURAN_PREVIEW", "baseUrl: $baseUrl")
                Log.d("QURAN_PREVIEW", "rootFolder: $rootFolder")
                Log.d("QURAN_PREVIEW", "fileNameWithExtension: $fileName$extension")

                val isQPreviewPageExists = File(rootFolder + fileName + ".png").exists()
                        || File(rootFolder + fileName + ".jpg").exists()
                Log.d("QURAN_PREVIEW","isQPreviewPageExists: $isQPreviewPageExists")
                if (!isQPreviewPageExists) {
                    // Any one of pages 1 to 4 missing in both formats makes the whole preview
                    // count as absent.
                    return false
                }
            }
        }
        return true
    }
    return false
}

/**
 * Checks if preview images exist for a specific Quran type.
 * Checks for both PNG and JPG extensions.
 *
 * @param quran The Quran object containing the destination folder path
 * @return true if all preview pages (1-4) exist, false otherwise
 */
fun isQuranPreviewExists(quran: Quran): Boolean {
    // Stays false only if the loop never runs; with 1..4 it returns true once all four pages pass.
    var quranPageExists = false
    for (i in 1..4) {
        val f = File(quran.destinationImageFolder, "qm$i.jpg")
        val f1 = File(quran.destinationImageFolder, "qm$i.png")
        // Each page qm1 to qm4 needs a .jpg or a .png in destinationImageFolder.
        if (!(f.exists() || f1.exists())) {
            return false
        }
        quranPageExists = true
    }
    return quranPageExists
}

/**
 * Downloads preview pages for multiple Quran types from a list.
 * Filters out offline Quran types and only downloads preview for online types.
 *
 * @param quranList List of Quran objects to download preview pages for
 */
fun Context.downloadQuranPreviewPages(
    scope: CoroutineScope,
    quranList: List<Quran>
): Job = scope.launch(Dispatchers.IO) {
    if (Utils.isNetworkAvailable(this@downloadQuranPreviewPages)) {
        // OFFLINE types are skipped; each remaining Quran is downloaded in turn on this IO
        // coroutine.
        quranList.filter { it.type != QuranType.OFFLINE.type }
            .onEach {quran ->
                downloadQuranPreview(quran)
            }
    }
}

/**
 * Downloads preview pages for a single Quran type.
 *
 * @param quran The Quran object to download preview pages for
 */
fun Context.downloadQuranPreviewPages(
    scope: CoroutineScope,
    quran: Quran
): Job = scope.launch(Dispatchers.IO) {
    if (Utils.isNetworkAvailable(this@downloadQuranPreviewPages)) {
        downloadQuranPreview(quran)
    }
}

/**
 * Downloads preview page images for a specific Quran type.
 * Downloads images 1-4 if they don't already exist locally.
 *
 * @param quran The Quran object containing type and destination folder information
 */
private fun Context.downloadQuranPreview(quran: Quran) {
    val rootFolder = quran.destinationImageFolder
    for (i in 1..4) {
        // Rechecks all four pages on every pass, so once they all exist the remaining passes do
        // nothing.
        if (!isQuranPreviewExists(quran)) {
            val extensionsArray = arrayOf(".png", ".jpg")
            for (extension in extensionsArray) {
                Log.d("QURAN_PREVIEW", "page: ${quran.type}_qm$i$extension")
                // The remote name is type, "_", then the bare number, e.g.
                // "<cdn>quran-pages/preview/naskh_3.jpg", while the local name is "qm3".
                val baseUrl = cdnBaseUrl + "quran-pages/preview/" + quran.type + "_"
                val fileName = "qm$i"
                val url = baseUrl + "$i$extension"

                Log.d("QURAN_PREVIEW", "url: $url")
                Log.d("QURAN_PREVIEW", "baseUrl: $baseUrl")
                Log.d("QURAN_PREVIEW", "rootFolder: $rootFolder")
                Log.d("QURAN_PREVIEW", "fileNameWithExtension: $fileName$extension")

                // Builds the path by plain concatenation, so rootFolder needs a trailing separator
                // for this check to look inside the folder.
                val isQPreviewPageExists = File(rootFolder + fileName + ".png").exists()
                        || File(rootFolder + fileName + ".jpg").exists()

                Log.d("QURAN_PREVIEW","isQPreviewPageExists: $isQPreviewPageExists")

                if (!isQPreviewPageExists) {
                    downloadQuranPreviewPage(baseUrl, rootFolder, fileName, extension)
                }
            }
        }
    }
}

/**
 * Downloads a single Quran preview page image.
 * Uses FileDownloaderCallbacksBackground to handle the download process.
 *
 * @param baseUrl The base URL of the image file
 * @param rootFolder The local folder to save the image
 * @param fileName The filename without extension
 * @param extension The file extension (.png or .jpg)
 */
fun Context.downloadQuranPreviewPage(
    baseUrl: String,
    rootFolder: String,
    fileName: String,
    extension: String
) {
    // All callbacks are left empty, so the caller gets no result, progress or failure signal from
    // this download.
    FileDownloaderCallbacksBackground(
        this,
        baseUrl, rootFolder, fileName, extension, "QuranPages",
        object : Callback {
            override fun onProgressUpdate(progresPercentage: Int) {
            }

            override fun onProcessComplete() {
            }

            override fun onProcessCancelled() {
            }

            override fun onExists() {
            }
        }).downloadData()
}
