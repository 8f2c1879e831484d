/*
 * Builds Reciter descriptions from reciter JSON stored in preferences, falling back to one
 * built-in reciter, and checks whether a sura's audio has been downloaded. getSelectedReciter
 * refills the in-memory reciterList before matching the stored reciter name. getReciter(codeName)
 * therefore only finds entries after such a call on the same instance. Each Reciter's URLs and
 * local paths are derived from its code name.
 */
package com.dorrovia.tos.databases.reciter

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.dorrovia.tos.hafizi_quran.utils.Constants
import com.dorrovia.tos.webapi.reciter.ReciterData
import com.dorrovia.utils.Utils

import java.io.File

class RecitationManager {

    private val apiBaseUrl = "https://cdn.reciters.example/quran-audio/reciters/"
    /**
     * Format template: getReciter fills %s with the upper-cased code name.
     */
    private val baseFolder =
        Utils.getRootDir() + "Quran_APP/TRANSLATION/%s${Constants._without_translation}"

    private val reciterList: MutableList<Reciter> = mutableListOf()

    private fun getAllReciters(context: Context): MutableList<Reciter> {
        // Clearing first keeps repeated calls from adding the same entries twice.
        reciterList.clear()

        val dataString = Utils.getString(context, "RECITER_DATA_PREFERENCE")
        if (dataString.isNotEmpty()) {
            val reciterData = Gson().fromJson(
                dataString,
                ReciterData::class.java
            )
            reciterData.data.rows.forEach {
                val codeName = getCodeName(it.baseUrl)
                Log.d("DREG_ROOT", "codeName: $codeName")
                val reciter = getReciter(it.id, it.name, codeName)
                reciterList.add(reciter)
            }
        } else {
            reciterList.add(getDefaultReciter())
        }
        return reciterList
    }

    /**
     * Takes the last path segment. For a URL ending in a slash, such as "a/b/maher/",
     * substringAfterLast gives an empty string, so the segment before the trailing slash, "maher",
     * is used instead.
     */
    private fun getCodeName(baseUrl: String): String {
        var codeName = baseUrl.substringAfterLast("/")
        if (codeName.isBlank()) {
            codeName = baseUrl.split("/").dropLast(1).last()
        }
        Log.d("DREG_RECITER_CODE", "codeName: $codeName, baseUrl: $baseUrl")
        return codeName
    }

    private fun getDefaultReciter(): Reciter {
        return getReciter(3, "Maher al-Muaiqly", "maher")
    }

    /**
     * Highlighting is marked as supported unless the code name appears in unsupportedReciter.
     */
    private fun getReciter(id: Int, name: String, codeName: String): Reciter {
        val baseFolder = String.format(baseFolder, codeName.uppercase())
        return Reciter(
            id,
            name,
            codeName,
            apiBaseUrl + codeName + "/sura/",
            apiBaseUrl + codeName + "/time/${codeName}.zip",
            baseFolder,
            baseFolder + "${codeName}.db",
            !unsupportedReciter.contains(codeName)
        )
    }

    private fun getSuraName(sura: Int): String {
        // Pads the number to three digits, so sura 7 becomes "007.mp3".
        return "${sura.toString().padStart(3, '0')}.mp3"
    }

    fun getSelectedReciter(context: Context): Reciter {
        Utils.getString(context, com.dorrovia.utils.Constants.KEY_RECITER).run {
            return getAllReciters(context).firstOrNull { it.name == this } ?: getDefaultReciter()
        }
    }

    fun getReciter(codeName: String): Reciter? {
        return reciterList.firstOrNull { it.codeName == codeName }
    }

    fun isRecitationPresent(sura: Int, reciter: Reciter): Boolean {
        val audioFolder = File(reciter.audioFolder)
        // On the first check the audio folder is created together with a .nomedia marker file.
        if (!audioFolder.exists()) {
            audioFolder.mkdirs()
            File(reciter.audioFolder, ".nomedia").createNewFile()
        }

        val suraFilename = getSuraName(sura)
        val suraFile = File(audioFolder.absolutePath, suraFilename)
        // A zero-length file counts as not downloaded.
        return suraFile.exists() && suraFile.length() != 0L
    }

    companion object {
        val unsupportedReciter = listOf(
            "islam-sobhi",
            "raad-mohammad-al-kurdi",
            "khalid-al-jaleel",
            "abdul-basit",
        )
    }
}
