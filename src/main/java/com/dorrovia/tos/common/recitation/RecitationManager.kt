/*
 * Builds Reciter descriptors from a reciter catalog cached as JSON in preferences, refreshes that
 * catalog from a remote service, and downloads, checks and deletes per-sura MP3 files plus a
 * zipped timing database for each reciter. The cached string is seeded from a bundled asset when
 * blank, replaced by the API response in Retrofit callbacks, and parsed with Gson again on every
 * getAllReciters call, which also replaces the in-memory reciterList. Each Reciter's remote URLs
 * and local paths come from one code name taken from the catalog's base URL. downloadAudio and its
 * helpers do blocking network and file I/O on the calling thread.
 */
package com.dorrovia.tos.common.recitation

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.dorrovia.tos.common.Constants
import com.dorrovia.utils.NetworkUtilsKotlin
import com.dorrovia.utils.webapi.ApiServiceForReciter
import com.dorrovia.utils.Utils
import com.dorrovia.utils.webapi.WebInterface
import com.dorrovia.utils.webapi.reciter.ReciterData
import com.melvolio.core_module.cdnBaseUrl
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
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "RecitationManager"

/**
 * Serves both as the fallback reciter's name and as the initial value of the companion
 * reciterName.
 */
private const val defaultReciterName = "Maher al-Muaiqly"

class RecitationManager {
    /**
     * Starts empty and is replaced wholesale on each getAllReciters call.
     */
    private var reciterList: List<Reciter> = emptyList()
    /**
     * Concatenated with code names without adding a separator, so every local path is exactly this
     * string followed by the code name.
     */
    private val baseFolder: String = Constants.QURAN_AUDIO_ROOT_DIR

    private val defaultDataPath: String = "json_files/reciters_default.json"

    /**
     * Evaluated on every access rather than stored, so each new Reciter uses the current
     * cdnBaseUrl.
     */
    private val apiBaseUrl: String
        get() = "${cdnBaseUrl}quran-audio/reciters/"

    /**
     * Seeds the cached catalog from the bundled asset only when the stored value is blank; a
     * non-blank value, such as an earlier API response, is left untouched.
     */
    fun initReciterDataFromPrefs(context: Context) {
        val reciterString = Utils.getString(context, "RECITER_DATA_PREFERENCE_V2")!!

        if (reciterString.isBlank()) {
            Utils.putString(
                context,
                "RECITER_DATA_PREFERENCE_V2",
                Utils.loadFromAsset(context, defaultDataPath)
            )
        }
    }


    /**
     * Update reciter information from api
     */
    fun updateReciterInformationFromApi(context: Context, onSuccess: (Boolean) -> Unit = {}) {

        // Without a network the callback gets false and no request is queued.
        if (NetworkUtilsKotlin.isNetworkAvailable(context) == false) {
            onSuccess(false)
            return
        }
        // reciterData is a Retrofit Call for the catalog endpoint; nothing is sent until it is
        // enqueued.
        val service =
            ApiServiceForReciter.createService(
                WebInterface::class.java,
                "https://api.reciter-service.example/quran-hadith/api/v2/"
            ).reciterData

        // enqueue is asynchronous, so this method returns before onSuccess runs, and the callback
        // runs later on Retrofit's callback executor.
        service.enqueue(object : Callback<ReciterData?> {
            override fun onResponse(
                call: Call<ReciterData?>,
                response: Response<ReciterData?>
            ) {
                // A non-successful HTTP response reports false.
                if (response.isSuccessful) {
                    // Re-serializes the parsed body; a null body becomes the text "null", which
                    // getAllReciters treats the same as no cached data.
                    val reciterString = Gson().toJson(response.body())

                    Log.d("RECITER", "reciterString: $reciterString")
                    //Save data
                    Utils.putString(
                        context,
                        "RECITER_DATA_PREFERENCE_V2",
                        reciterString
                    )

                    // An English locale keeps the stored timestamp's digits and layout fixed
                    // regardless of the device locale.
                    val dateFormat =
                        SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
                    val date = Date()

                    Utils.putString(
                        context,
                        Constants.RECITER_LIST_LOAD_TIME,
                        dateFormat.format(date)
                    )
                    // Has no effect unless the stored string is blank, because a non-blank value
                    // is never overwritten there.
                    initReciterDataFromPrefs(context)
                    onSuccess(true)
                } else {
                    onSuccess(false)
                }
            }

            // Network or parse failures report false and leave the cached catalog and load time
            // unchanged.
            override fun onFailure(call: Call<ReciterData?>, t: Throwable) {
                onSuccess(false)
            }

        })
    }

    /**
     * Fixed fallback with id 3 and code name "maher", used when the catalog yields no rows or the
     * selected name is not found.
     */
    private fun getDefaultReciter(): Reciter {
        return getReciter(
            3,
            defaultReciterName,
            "\u09ae\u09be\u09b9\u09c7\u09b0 \u0986\u09b2 \u09ae\u09c1\u0986\u0987\u0995\u09cd\u09ac\u09bf\u09b2\u09bf",
            "maher"
        )
    }

    fun getAllReciters(context: Context): List<Reciter> {
        // Makes sure the preference holds at least the bundled catalog before it is read.
        initReciterDataFromPrefs(context)

        // Blank, missing and literal "null" strings all fall through to the default reciter.
        val reciterString = Utils.getString(context, "RECITER_DATA_PREFERENCE_V2")
            .takeIf { !it.isNullOrBlank() && it.lowercase() != "null" }

        val reciterData = if (reciterString != null) {
            // Malformed JSON yields null instead of throwing, which also ends in the
            // single-reciter default list.
            runCatching {
                Gson().fromJson(reciterString, ReciterData::class.java)
            }.getOrNull()
        } else {
            null
        }
        val rows = reciterData?.data?.rows.orEmpty()

        if (rows.isNotEmpty()) {
            this.reciterList = rows.map {
                // Every row's URLs and folders are rebuilt from the code name found at the end of
                // its baseUrl.
                getReciter(it.id, it.name, it.nameBn, getCodeName(it.baseUrl))
            }
        } else {
            this.reciterList = listOf(getDefaultReciter())
        }
        return reciterList
    }

    /**
     * Matches the stored KEY_RECITER value by exact name; an unset or unknown name returns the
     * default reciter, and each call re-parses the whole catalog.
     */
    fun getSelectedReciter(context: Context): Reciter {
        val selectedReciterName =
            Utils.getString(context, Constants.KEY_RECITER)

        val reciter = getAllReciters(context).firstOrNull {
            it.name == selectedReciterName
        } ?: getDefaultReciter()

        Log.d(TAG, "getSelectedReciter: $reciter")
        return reciter
    }

    /**
     * For code name "alafasy" this gives the audio URL apiBaseUrl + "alafasy/sura/", the zip URL
     * apiBaseUrl + "alafasy/time/alafasy.zip", the folder baseFolder + "alafasy/sura/" and the
     * database baseFolder + "alafasy/time_map/alafasy.db".
     */
    private fun getReciter(id: Int, name: String, nameBn: String, codeName: String): Reciter {
        val apiAudioBaseUrl = apiBaseUrl + "$codeName/sura/"
        val apiTimestampUrl = apiBaseUrl + "$codeName/time/$codeName.zip"
        val audioFolder = baseFolder + "$codeName/sura/"
        val timingDatabaseFile = baseFolder + "$codeName/time_map/$codeName.db"
        // Only the code names in unsupportedReciter produce false.
        val isAudioSupported = codeName !in unsupportedReciter
        return Reciter(
            id,
            name,
            nameBn,
            codeName,
            apiAudioBaseUrl,
            apiTimestampUrl,
            audioFolder,
            timingDatabaseFile,
            isAudioSupported
        )
    }

    /**
     * For ".../reciters/alafasy" the last segment "alafasy" is returned; for
     * ".../reciters/alafasy/" it is empty, so the path is split, the trailing empty piece dropped,
     * and "alafasy" taken instead.
     */
    private fun getCodeName(baseUrl: String): String {
        var codeName = baseUrl.substringAfterLast("/")

        if (codeName.isBlank()) {
            codeName = baseUrl.split("/").dropLast(1).last()
        }
        return codeName
    }

    /**
     * Creates the reciter's folder and a .nomedia marker the first time, so media scanners skip
     * the downloaded audio.
     */
    fun isRecitationPresent(sura: Int, reciter: Reciter): Boolean {
        val file = File(reciter.audioFolder)
        if (file.exists().not()) {
            file.mkdirs()
            val nomediaFile = File(reciter.audioFolder, ".nomedia")
            nomediaFile.createNewFile()
        }
        val fileName = getSuraName(sura)
        val checkFile = File(file.absolutePath, fileName)
        Log.d(
            TAG,
            "isRecitationPresent: " + """
            ${file.exists()}
            $fileName
            ${checkFile.exists()}
            ${checkFile.length()}
        """.trimIndent()
        )
        // A zero-length file, such as one left by an interrupted write, counts as absent.
        return if (!checkFile.exists() || checkFile.length() == 0L) {
            false
        } else {
            true
        }
    }

    /**
     * Download audio file for a specific sura of a reciter
     */
    fun downloadAudio(
        sura: Int,
        reciter: Reciter,
        onProgress: (progress: Int) -> Unit,
        onFailure: (String) -> Unit,
        onSuccess: (Int) -> Unit
    ) {
        // Runs synchronously; the timing database is fetched first, only when missing, and then
        // the sura file.
        val dataBaseFile = File(reciter.timingDatabaseFile)
        val suraFile = File(reciter.audioFolder, getSuraName(sura))

        Log.d(TAG, "downloadAudio: called $reciter")

        var isDatabaseDownloaded = true
        var totalSuccessCount = 0;
        // first check if databaseFile exits
        if (dataBaseFile.exists().not()) {
            dataBaseFile.parent?.let { parentFilePath ->
                File(parentFilePath).mkdirs()
            }

            // Download the zip file for the first time
            val apiZipTimestampUrl = reciter.timingDatabaseFile.replace(".db", ".zip")
            // Without a parent folder the method returns without calling either callback.
            val folderPath = File(reciter.timingDatabaseFile).parent ?: return

            // Progress for the database archive is ignored; only the sura download reports
            // progress.
            val downloaded =
                downloadFile(reciter.apiTimestampUrl, apiZipTimestampUrl) { progress -> }

            Log.d(TAG, "download database: $downloaded")
            isDatabaseDownloaded = if (downloaded) {
                unzipFile(apiZipTimestampUrl, folderPath)
            } else {
                false
            }

            // Counts a successful archive download even when unzipping it then fails.
            if (downloaded) {
                totalSuccessCount++;
            }
        } else {
            totalSuccessCount++;
        }


        Log.d(TAG, "unzip database: $isDatabaseDownloaded")

        // Stays the database result unless the sura has to be downloaded too
        var isAllDownloaded = isDatabaseDownloaded
        if (isRecitationPresent(sura, reciter).not()) {
            val url = reciter.apiAudioBaseUrl + getSuraName(sura)
            val isSuraDownloaded = downloadFile(url, suraFile.absolutePath) { progress ->
                onProgress(progress)
            }

            isAllDownloaded = isDatabaseDownloaded && isSuraDownloaded

            if (isSuraDownloaded) {
                totalSuccessCount++;
            } else {
                // Removes the partial file and resets the count, so a failed sura download reports
                // failure even if the database succeeded.
                suraFile.delete()
                totalSuccessCount = 0
            }

        } else {
            totalSuccessCount++;
        }

        Log.d(TAG, "downloadAudio: $isAllDownloaded")
        // onSuccess fires when the sura audio and possibly the timing database are present or
        // downloaded, so its argument is 1 or 2. isAllDownloaded is only logged.
        if (totalSuccessCount > 0) {
            onSuccess(totalSuccessCount);
        } else {
            onFailure("Couldn't download files")
        }
    }

    /**
     * Delete audio file for a specific sura of a reciter
     */
    fun deleteAudio(sura: Int, reciter: Reciter, onSuccess: ((Boolean) -> Unit)? = null) {
        try {
            val suraFile = File(
                reciter.audioFolder,
                "${String.format(Locale.ENGLISH, "%03d", sura)}.mp3"
            )

            if (suraFile.exists() && suraFile.isFile) {
                suraFile.delete()
            }

            if (onSuccess != null) {
                onSuccess(true)
            }

        } catch (e: Exception) {
            if (onSuccess != null) {
                onSuccess(false)
            }
        }
    }

    /**
     * Streams a URL to a file and returns true only for HTTP 200 with a complete body; every
     * exception is logged and yields false.
     */
    private fun downloadFile(
        sourceURL: String,
        destinationFilePath: String,
        onProgress: (progress: Int) -> Unit,
    ): Boolean {
        val destinationFile = File(destinationFilePath);
        Log.d(
            TAG, "downloadFile: called" + """
            $sourceURL
            $destinationFile
        """.trimIndent()
        )
        try {
            // The source URL is passed through BackendHost.url before being opened.
            val url = URL(com.melvolio.core_module.network.BackendHost.url(sourceURL))
            val connection = url.openConnection() as HttpURLConnection
            // Only the connect timeout is set, at 15 seconds.
            connection.connectTimeout = 15000
            connection.requestMethod = "GET"
            connection.connect()
            // contentLength is -1 when the server sends no length, which disables progress and the
            // size check below.
            val fileSizeBytes = connection.contentLength.toLong()
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                val `is`: InputStream = BufferedInputStream(url.openStream(), 10240)
                val destinationStream: OutputStream = FileOutputStream(destinationFile)
                val data = ByteArray(1024)
                var total: Long = 0
                Log.d(TAG, "starting")
                run {
                    var count: Int
                    while (`is`.read(data).also { count = it } != -1) {
                        total += count
                        // Progress is a percentage of the Content-Length, e.g. 512000 of 1024000
                        // bytes gives 50. Without a known length no progress is reported.
                        if (fileSizeBytes > 0) {
                            val progress = (total * 100L / fileSizeBytes)

                            onProgress(progress.toInt())
                        }
                        destinationStream.write(data, 0, count)
                    }
                }
                Log.d(TAG, "downloadFile: finished")
                destinationStream.flush()
                destinationStream.close()
                `is`.close()

                connection.disconnect()
                // Success requires the byte count to match Content-Length exactly; a response
                // without a length succeeds once its body is read.
                return fileSizeBytes < 0 || total == fileSizeBytes
            } else {
                connection.disconnect()
                Log.d(TAG, "downloadFile: request unsuccessful")
                return false
            }
        } catch (e: Exception) {
            Log.e(TAG, "downloadFile: $e", e)
            e.printStackTrace()
        }
        return false
    }

    /**
     * Extracts every entry of the archive into the destination folder, returning true on success.
     */
    private fun unzipFile(sourceFile: String, destinationFolderName: String): Boolean {

        Log.d(TAG, "unzipFile: $sourceFile -> $destinationFolderName")
        try {
            val fis = FileInputStream(sourceFile)
            val zis = ZipInputStream(fis)
            var entry: ZipEntry? = null
            // Canonical paths let the prefix check below compare resolved locations.
            val destinationDir = File(destinationFolderName).canonicalFile

            while (zis.nextEntry.also { entry = it } != null) {
                Log.d(TAG, "unzipFile: called ${entry!!.name}")
                val outputFile = File(destinationDir, entry!!.name).canonicalFile
                // An entry such as "../x.db" resolves outside the destination and is skipped
                // instead of written.
                if (!outputFile.path.startsWith(destinationDir.path + File.separator)) {
                    Log.w(TAG, "unzipFile: skipping entry outside destination ${entry!!.name}")
                    zis.closeEntry()
                    continue
                }
                // Each entry is written directly under its resolved path; an existing file is
                // overwritten.
                val fos = FileOutputStream(outputFile)
                val bos = BufferedOutputStream(fos)
                var len: Int = 0
                val buffer = ByteArray(1024)
                while (zis.read(buffer).also { len = it } != -1) {
                    bos.write(buffer, 0, len)
                }
                zis.closeEntry()
                bos.close()
                fos.close()
            }
            zis.close()

            return true
        } catch (e: Exception) {
            Log.e(TAG, "unzipFile: $e", e)
            e.printStackTrace()
            // An exception whose text mentions "__MACOSX" still counts as success.
            return (e.toString().contains("__MACOSX"))
        } finally {
            // The archive is deleted in every case, so after a failed unzip the next downloadAudio
            // call, still finding no database, downloads it again.
            File(sourceFile).delete()
        }
    }

    /**
     * Pads to three digits: 1 gives "001.mp3", 114 gives "114.mp3".
     */
    private fun getSuraName(sura: Int): String {
        return "${sura.toString().padStart(3, '0')}.mp3"
    }

    companion object {
        @JvmField
        var reciterName: String = defaultReciterName

        /**
         * Computed once when the class is loaded, unlike apiBaseUrl.
         */
        var defaultBaseUrl: String = "${cdnBaseUrl}quran-audio/reciters/alafasy/sura/"


        // What about jalalayn ??
        val unsupportedReciter = listOf(
            "islam-sobhi",
            "raad-mohammad-al-kurdi",
            "khalid-al-jaleel",
        )
    }

}
