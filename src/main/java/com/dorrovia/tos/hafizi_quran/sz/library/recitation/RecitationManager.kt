/*
 * Lists reciters from a JSON catalogue kept in shared preferences, and downloads one sura's audio
 * plus that reciter's timing database to local storage. The catalogue is seeded from a bundled
 * asset by initReciterDataFromPrefs and replaced by updateReciterInformationFromApi.
 * getAllReciters parses the catalogue, and getReciter derives every URL and local path from a
 * reciter's code name, so these paths must match what downloadAudio writes and what the timing
 * database loader reads. downloadAudio first fetches and unzips the timing zip if the .db file is
 * missing, then fetches the sura mp3 if it is absent, both through blocking downloadFile calls on
 * the caller's thread.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.recitation

import android.content.Context
import android.os.Build
import android.util.Log

import com.google.gson.Gson
import com.dorrovia.tos.quran.necessary.Constants
import com.dorrovia.tos.webapi.RootUrl
import com.dorrovia.tos.webapi.WebInterface
import com.dorrovia.tos.webapi.reciter.ReciterData
import com.dorrovia.utils.NetworkUtilsKotlin
import com.dorrovia.utils.Utils
import com.dorrovia.utils.webapi.ApiServiceForReciter

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecitationManager {
    companion object {
        private const val TAG = "RecitationManager"

        /**
         * These are code names, not display names, and getReciter checks against them; a listed
         * reciter still appears in the list, but with isSupport set to false.
         */
        val unsupportedReciter = listOf(
            "islam-sobhi",
            "raad-mohammad-al-kurdi",
            "khalid-al-jaleel"
        )
    }
    /**
     * Asset path of the bundled catalogue, in the same JSON shape as the API's ReciterData; it
     * seeds preferences when they are empty.
     */
    private val defaultDataPath = "json_files/reciters_default.json"
    private val apiBaseUrl = "https://cdn.audio-host.example/quran-audio/reciters/" // trailing '/' is required
    private val baseFolder = Constants.QURAN_AUDIO_ROOT_DIR // trailing '/' is required
    /**
     * Holds the list from the most recent getAllReciters call and is overwritten on each call.
     */
    private var reciterList = listOf<Reciter>()

    /**
     * Initially, load the default reciters into [SharedPreferences]
     *
     * @param context
     */
    fun initReciterDataFromPrefs(context: Context) {
        // All methods here share the key RECITER_DATA_PREFERENCE_V2, and a blank value means
        // nothing has been stored yet.
        val reciterDataString = Utils.getString(context, "RECITER_DATA_PREFERENCE_V2")
        // The asset is written only when the stored value is blank, so catalogue data fetched from
        // the API is never replaced by it.
        if (reciterDataString.isBlank()) {
            Utils.putString(
                context, "RECITER_DATA_PREFERENCE_V2",
                Utils.loadFromAsset(context, defaultDataPath)
            )
        }
    }

    /**
     * Fetches the reciters [ReciterData] from the API and stores them. The callback fires with false if the network
     * is unavailable or the request fails, and with true once the fetched reciters are stored
     *
     * @param context
     */
    fun updateReciterInformationFromApi(context: Context, onSuccess: (Boolean) -> Unit = {}) {
        // Below API level 21 the method returns without calling onSuccess.
        if (Build.VERSION.SDK_INT < 21) {
            return
        }
        if (!NetworkUtilsKotlin.isNetworkAvailable(context)) {
            onSuccess(false)
            return
        }
        ApiServiceForReciter
            .createService(WebInterface::class.java, RootUrl.BASE_URL)
            .reciterData
            .enqueue(object : Callback<ReciterData?> {
                override fun onResponse(call: Call<ReciterData?>, response: Response<ReciterData?>) {
                    // A non-successful HTTP status reports false and leaves the stored catalogue
                    // untouched.
                    if (response.isSuccessful) {
                        // The parsed body is serialised back to JSON so getAllReciters can read it
                        // with the same ReciterData class.
                        val reciterString = Gson().toJson(response.body())
                        Log.d("DREG_RECITER", "reciterString: $reciterString")
                        Utils.putString(context, "RECITER_DATA_PREFERENCE_V2", reciterString)
                        // Records when the catalogue was last fetched, under
                        // RECITER_LIST_LOAD_TIME, as day-month-year with 24-hour time.
                        val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
                        val date = Date()
                        Utils.putString(
                            context, com.dorrovia.utils.Constants.RECITER_LIST_LOAD_TIME,
                            dateFormat.format(date)
                        )
                        // A value was just written, so this fills from the asset only if that
                        // stored string is blank.
                        initReciterDataFromPrefs(context)
                        onSuccess(true)
                    } else {
                        onSuccess(false)
                    }
                }

                // Transport errors and failures to convert the body end here and report false.
                override fun onFailure(call: Call<ReciterData?>, t: Throwable) {
                    onSuccess(false)
                }
            })
    }

    /**
     * Fallback reciter with id 3 and code name maher, used when the catalogue string is empty or
     * the saved selection matches no entry.
     */
    private fun getDefaultReciter(): Reciter = getReciter(
        3,
        "Maher al-Muaiqly",
        "\u09ae\u09be\u09b9\u09c7\u09b0 \u0986\u09b2 \u09ae\u09c1\u0986\u0987\u0995\u09cd\u09ac\u09bf\u09b2\u09bf",
        "maher"
    )

    /**
     * All reciters: initially, load reciters from [SharedPreferences].
     * If it fails to load from [SharedPreferences], it returns a default reciter
     *
     * @param context
     * @return list of reciters
     */
    fun getAllReciters(context: Context): List<Reciter> {
        // Seeding first means the string below is normally non-empty, so the single-default branch
        // runs only if the asset gives empty text.
        initReciterDataFromPrefs(context)
        val reciterDataString: String = Utils.getString(context, "RECITER_DATA_PREFERENCE_V2")
        val allReciters = if (reciterDataString.isNotEmpty()) {
            val reciterData: ReciterData = Gson().fromJson(reciterDataString, ReciterData::class.java)
            // Each row's code name comes from its baseUrl through getCodeName, so two rows with
            // the same last path segment share folders and URLs.
            reciterData.data.rows.map {
                getReciter(it.id, it.name, it.nameBn, getCodeName(it.baseUrl))
            }
        } else {
            listOf(getDefaultReciter())
        }
        reciterList = allReciters
        return allReciters
    }

    /**
     * Gets [SharedPreferences] current selected reciter
     *
     * @param context
     * @return reciter
     */
    fun getSelectedReciter(context: Context): Reciter {
        // The preference holds a display name that is compared with Reciter.name; if a later
        // catalogue renames the reciter, the match fails and the default is returned.
        val prefReciterName = Utils.getString(context, com.dorrovia.utils.Constants.KEY_RECITER)
        // The whole catalogue is parsed again from preferences on every call.
        val selectedReciter =
            getAllReciters(context)
                .find {
                    it.name == prefReciterName
                } ?: getDefaultReciter()
        Log.d(TAG, "getSelectedReciter: $selectedReciter")
        return selectedReciter
    }

    /**
     * For code name maher: apiAudioBaseUrl is apiBaseUrl + "maher/sura/", apiTimestampUrl ends
     * with "maher/time/maher.zip", audioFolder is baseFolder + "maher/sura/", and
     * timingDatabaseFile is baseFolder + "maher/time_map/maher.db".
     */
    private fun getReciter(id: Int, name: String, nameBn: String, codeName: String) =
        Reciter(
            id = id,
            name = name,
            nameBn = nameBn,
            codeName = codeName,
            apiAudioBaseUrl = "$apiBaseUrl$codeName/sura/",
            apiTimestampUrl = "$apiBaseUrl$codeName/time/$codeName.zip",
            audioFolder = "$baseFolder$codeName/sura/",
            timingDatabaseFile = "$baseFolder$codeName/time_map/$codeName.db",
            isSupport = !unsupportedReciter.contains(codeName)
        )

    /**
     * Checks if the audio is downloaded or not
     *
     * @param sura
     * @param reciter
     * @return Whether the audio is available or not
     */
    fun isRecitationPresent(sura: Int, reciter: Reciter): Boolean {
        // As a side effect, a missing folder is created together with a .nomedia marker, which
        // tells Android's media scanner to skip it.
        val audioFolder = File(reciter.audioFolder)
        if (!audioFolder.exists()) {
            audioFolder.mkdirs()
            File(reciter.audioFolder, ".nomedia").createNewFile()
        }
        val suraAudioFile = getSuraName(sura)
        return File(audioFolder.absolutePath, suraAudioFile).let {
            Log.d(
                TAG, "isRecitationPresent: " + """
            ${audioFolder.exists()}
            $suraAudioFile
            ${it.exists()}
            ${it.length()}
        """.trimIndent()
            )
            // A zero-length file counts as absent, so an empty leftover file is downloaded again.
            it.exists() && it.length() != 0L
        }
    }

    /**
     * First, it downloads and unzip the database
     * Then, it downloads the audio
     *
     * @param sura
     * @param reciter
     * @param onProgress callback fn will fire with the file download progress of current file
     * @param onFailure callback fn will fire if download fails.
     * @param onSuccess callback fn will fire if download is successful, and returns the number of files downloaded
     * or already present
     */
    fun downloadAudio(
        sura: Int,
        reciter: Reciter,
        onProgress: (Int) -> Unit,
        onFailure: (String) -> Unit,
        onSuccess: (Int) -> Unit,
    ){
        // Counts the pieces that ended up on disk, one for the timing database and one for the
        // sura audio, so onSuccess receives 1 or 2.
        val downloadCount = AtomicInteger()
        var unzipSuccess = true
        val dbFile = File(reciter.timingDatabaseFile)
        Log.d(TAG, "downloadAudio: called $reciter")
        // The database is fetched only when the .db file is missing; if the file is present it
        // counts as done, and its contents are not checked.
        if (!dbFile.exists()) {
            // could not find database file
            dbFile.parent?.let{
                File(it).mkdirs()
            }

            // For example, .../maher/time_map/maher.db becomes .../maher/time_map/maher.zip, which
            // is extracted into time_map and then deleted by unzipFile.
            val localZipFile = reciter.timingDatabaseFile.replace(".db", ".zip")
            // If the path has no parent, the method returns without calling either callback.
            val zipFilePath = File(reciter.timingDatabaseFile).parent ?: return
            // No progress is reported for the database download; onProgress covers only the audio.
            val dbDownloaded = downloadFile(reciter.apiTimestampUrl, localZipFile) {}
            Log.d(TAG, "download database: $dbDownloaded")
            // A failed unzip still increments downloadCount below, because the count depends only
            // on the download result.
            unzipSuccess = if (dbDownloaded) unzipFile(localZipFile, zipFilePath) else false
            if (dbDownloaded)
                downloadCount.incrementAndGet()
        }
        else
            downloadCount.incrementAndGet()
        Log.d(TAG, "unzip database: $unzipSuccess")
        val audioFile = File(reciter.audioFolder, getSuraName(sura))
        // isRecitationPresent also creates the audio folder, so the FileOutputStream in
        // downloadFile has a parent directory to write into.
        if (!isRecitationPresent(sura, reciter)){
            if (downloadFile(reciter.apiAudioBaseUrl + getSuraName(sura), audioFile.absolutePath, onProgress)) {
                unzipSuccess = true && unzipSuccess
                downloadCount.incrementAndGet()
            }
            else {
                unzipSuccess = false
                // An audio failure discards the database count too: a fetched database (1)
                // followed by a failed audio download gives 0 and onFailure.
                downloadCount.set(0)
            }
        }
        else
            downloadCount.incrementAndGet()
        Log.d(TAG, "downloadAudio: $unzipSuccess")
        // Database present and audio downloaded gives 2; database download failed but audio
        // already present gives 1, which is still reported as success.
        if(downloadCount.get() > 0) {
            onSuccess(downloadCount.get())
        } else
            onFailure("Couldn't download files")
    }

    /**
     * Download file from the given address (HTTP download)
     *
     * @param sourceURL download link destination
     * @param destinationFilePath
     * @param onProgress callback fn will fire with the file download progress of current file
     * @return whether the file is downloaded or not
     */
    private fun downloadFile(
        sourceURL: String, destinationFilePath: String,
        onProgress: (Int) -> Unit
    ): Boolean {
        val targetFile = File(destinationFilePath)
        Log.d(
            TAG, "downloadFile: called" + """
            $sourceURL
            $targetFile
        """.trimIndent()
        )
        try {
            val url = URL(sourceURL)
            val urlConnection = url.openConnection() as HttpURLConnection
            // Only the connect timeout is set, so reads use the connection's default timeout.
            urlConnection.connectTimeout = 15000
            urlConnection.requestMethod = "GET"
            urlConnection.connect()
            // contentLength is -1 when the server sends no length; in that case no progress is
            // reported and completeness is not checked.
            val totalLength: Long = urlConnection.contentLength.toLong()
            var progress = 0L
            val responseCode = urlConnection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val input: InputStream = BufferedInputStream(url.openStream(), 10240)
                val output: OutputStream = FileOutputStream(targetFile)
                val data = ByteArray(1024)
                var count: Int
                Log.d(TAG, "starting")
                while (input.read(data).also { count = it } != -1) {
                    progress += count
                    if (totalLength > 0) {
                        // Percentage of bytes received so far, e.g. 512000 of 2048000 bytes gives
                        // 25; multiplying before dividing keeps the integer result exact to the
                        // percent.
                        val downloadProgress = (progress * 100 / totalLength).toInt()
                        onProgress(downloadProgress)
                    }
                    output.write(data, 0, count)
                }
                Log.d(TAG, "downloadFile: finished")
                output.flush()
                output.close()
                input.close()
                urlConnection.disconnect()
                // Returns true when the length was unknown or the byte count matches it exactly,
                // and false when the body is shorter.
                return totalLength < 0 || progress == totalLength
            } else {
                // A status other than 200 returns false without creating or deleting the target
                // file.
                urlConnection.disconnect()
                Log.d(TAG, "downloadFile: request unsuccessful")
            }
        } catch (e: Exception) {
            Log.e(TAG, "downloadFile: $e", e)
            e.printStackTrace()
            // Removes a partially written file so that isRecitationPresent does not treat it as
            // downloaded.
            targetFile.delete()
        }
        return false
    }

    /**
     * ".../reciters/maher" gives "maher", and ".../reciters/maher/" also gives "maher" through the
     * fallback.
     */
    private fun getCodeName(baseUrl: String): String {
        // a URL ending with '/' falls back to its last non-empty path segment
        return baseUrl.substringAfterLast("/").ifBlank {
            baseUrl.split("/").dropLast(1).last()
        }
    }

    /**
     * Unzip the downloaded file
     *
     * @param sourceFile source file
     * @param destinationFolderName
     * @return whether the file is extracted (unzip) or not
     */
    private fun unzipFile(sourceFile: String, destinationFolderName: String): Boolean {
        Log.d(TAG, "unzipFile: $sourceFile -> $destinationFolderName")
        var isUnzipSuccess = false
        try {
            val fileInputStream = FileInputStream(sourceFile)
            val zipInputStream = ZipInputStream(fileInputStream)
            // Canonical paths resolve ".." segments and symlinks, so the prefix test below
            // compares real locations.
            val destinationDir = File(destinationFolderName).canonicalFile
            var zipEntry: ZipEntry?
            while (zipInputStream.nextEntry.also { zipEntry = it } != null) {
                Log.d(TAG, "unzipFile: called ${zipEntry!!.name}")
                val outputFile = File(destinationDir, zipEntry!!.name).canonicalFile
                // An entry whose resolved path is not strictly inside destinationDir, such as
                // "../x.db", is skipped and not written.
                if (!outputFile.path.startsWith(destinationDir.path + File.separator)) {
                    Log.w(TAG, "unzipFile: skipping entry outside destination ${zipEntry!!.name}")
                    zipInputStream.closeEntry()
                    continue
                }
                // Entries are written as files straight into destinationDir; a directory entry, or
                // one whose subfolder does not exist, makes FileOutputStream throw and ends
                // extraction.
                val fileOutputStream = FileOutputStream(outputFile)
                val bufferedWriter = BufferedOutputStream(fileOutputStream)
                val bytesArray = ByteArray(1024)
                var count: Int
                while (zipInputStream.read(bytesArray).also { count = it } != -1)
                    bufferedWriter.write(bytesArray, 0, count)
                zipInputStream.closeEntry()
                bufferedWriter.close()
                fileOutputStream.close()
            }
            // Reached only when every entry was read without an exception.
            isUnzipSuccess = true
            zipInputStream.close()
        } catch (e: Exception) {
            Log.e(TAG, "unzipFile: $e", e)
            e.printStackTrace()
            // After an exception, success is reported only if its text contains "__MACOSX"; files
            // extracted before the failure stay on disk.
            isUnzipSuccess = e.toString().contains("__MACOSX")
        } finally {
            // The zip is deleted whether or not extraction succeeded, so a retry downloads it
            // again.
            File(sourceFile).delete()
        }
        return isUnzipSuccess
    }

    /**
     * Zero-pads to three digits, so 7 gives "007.mp3" and 114 gives "114.mp3"; numbers above 999
     * are not padded.
     */
    private fun getSuraName(sura: Int): String = "${sura.toString().padStart(3, '0')}.mp3"
}
