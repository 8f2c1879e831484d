/*
 * Builds a list of azan tones from a bundled JSON asset and downloads a tone's mp3 into the alarm
 * folder on demand. A tone is marked available when its sound file already exists there. download
 * drives the caller's icon and progress bar through the downloader's callbacks: it hides the icon
 * while the bar shows, then swaps them back on error or success.
 */
package com.melvolio.alarm.utils.azan_download

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvolio.alarm.R
import com.melvolio.alarm.alarm.util.AlarmUtils
import com.melvolio.alarm.alarm.util.getAlarmFolderLastSlash
import com.melvolio.core_module.Utils
import com.melvolio.core_module.core.util.downloads.downloder_zip.FileDownloader
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile
import com.melvolio.core_module.getAzanAudioUrl
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel

class AzanManager(private val context: Context) {
    fun getAzanList(): List<AzanTone> {
        val json = Utils.loadFromAsset(context, "json_files/azan_list.json")
        val gson = Gson()
        val listType = object : TypeToken<List<AzanTone>>() {}.type
        return getUpdateAzanTones(gson.fromJson(json, listType))
    }

    private fun getUpdateAzanTones(azanTones: List<AzanTone>) = azanTones.map {
        // Availability comes from ringToneName of the url as listed in the JSON, before the base
        // url is prefixed. A blank url gives available false and a url equal to the bare base.
        val isUrlAvailable = it.url.isNotBlank()
        val isAvailable = isAvailable(isUrlAvailable, it.ringToneName)
        it.copy(url = getAzanAudioUrl() + it.url, available = isAvailable)
    }

    private fun isAvailable(isUrlAvailable: Boolean, ringToneName: String): Boolean {
        if (!isUrlAvailable) return false
        // Any exception from the existence check is treated as not downloaded rather than
        // propagated.
        return try {
            AlarmUtils.doesAlarmExists(ringToneName)
        } catch (ignore: Exception) {
            false
        }
    }

    fun download(
        azanTone: AzanTone,
        icon: ImageView,
        progressBar: ProgressBar,
        colorModel: ColorModel,
        onDownloaded: () -> Unit
    ) {
        // Without a network the method returns after a toast, and neither the callbacks nor
        // onDownloaded run.
        if (!context.isNetworkAvailable()) {
            Utils.showToast(context, Constants.localizedString.checkInternet, Toast.LENGTH_SHORT)
            return
        }
        val path = CUSTOM_AZAN_DIR
        // For a url ending in "/fajr.mp3" this gives "fajr.mp3", so the downloader gets "fajr" as
        // the name and ".mp3" as the extension.
        val fileName = azanTone.url.substringAfterLast("/")
        FileDownloader(
            downloadUrl = azanTone.url,
            filePath = path,
            fileName = fileName.replace(".mp3", ""),
            extension = ".mp3",
            onProgressListenerFile = object : CoreOnProgressListenerFile {
                override fun startDownload() {
                    icon.visibility = View.INVISIBLE
                    progressBar.max = 100
                    progressBar.visibility = View.VISIBLE
                    // Tints the bar's indeterminate drawable with the theme colour using MULTIPLY
                    // blending.
                    progressBar.indeterminateDrawable.colorFilter =
                        PorterDuffColorFilter(
                            colorModel.backgroundHighlightedTitleColorInt,
                            PorterDuff.Mode.MULTIPLY
                        )
                }

                override fun downloadProgress(downloadedSize: Int, sizeKb: Double) {
                    // The Int product is divided as a Double, so downloadedSize 512 with sizeKb
                    // 2048.0 gives 25. A zero sizeKb gives an infinite or NaN quotient, which
                    // toInt turns into Int.MAX_VALUE or 0.
                    progressBar.progress = (100 * downloadedSize / sizeKb).toInt()
                }

                override fun downloadError(error: String) {
                    // Shows a fixed message rather than the error text, then restores the icon.
                    Utils.showToast(context, "Failed to download", Toast.LENGTH_SHORT)
                    icon.visibility = View.VISIBLE
                    progressBar.visibility = View.INVISIBLE
                }

                override fun downloadSuccess() {
                    Utils.showToast(context, Constants.localizedString.downloaded, Toast.LENGTH_SHORT)
                    icon.visibility = View.VISIBLE
                    progressBar.visibility = View.INVISIBLE
                    // The icon changes to the play image before onDownloaded runs.
                    icon.setImageResource(R.mipmap.icon_play)
                    onDownloaded.invoke()
                }

                // The unzip callbacks only write debug logs.
                override fun unZipStart() {
                    Log.d(TAG, "unZipStart: called")
                }

                override fun unZipError(error: String) {
                    Log.d(TAG, "unZipError: called")
                }

                override fun unZipSuccess() {
                    Log.d(TAG, "unZipSuccess: called")
                }
            }).download()
    }

    companion object {
        private const val TAG = "AzanManager"
        /**
         * Resolved once, when the companion object is initialised, and shared by every instance.
         */
        private val CUSTOM_AZAN_DIR = getAlarmFolderLastSlash()
    }
}
