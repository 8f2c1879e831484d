/*
 * Tells a BoolListener whether a recitation mp3 can be fetched. Each public method builds a
 * full-sura or first-verse URL from a Constants base and, unless that base is empty, checks it on
 * a new thread.
 */
package com.dorrovia.tos.hafizi_quran.utils.audio_helper

import android.util.Log
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.necessary.Utils
import java.net.HttpURLConnection
import java.net.URL

class UrlCheck {
    fun checkFullSuraUrl(suraId: Int, listener: BoolListener) {
        val url = Utils.getThreeDigits(suraId) + ".mp3"

        var sura_url = Constants.RECITER_URL_without_translation + url
        // With no base URL the listener is told true and no check is made.
        if (Constants.RECITER_URL_without_translation.isNullOrEmpty()) {
            listener.isExists(true)
            return
        }
        Log.e("DREG_URL", "sura_url: $sura_url")
        checkUrl(sura_url, listener)
    }

    fun checkVerseByVerseUrl(suraId: Int, listener: BoolListener) {

        val calc_sura_id = Utils.getThreeDigits(suraId)
        Log.i("DREG", "Sura ID=$calc_sura_id Verse ID =1")
        // Only verse 1's file is requested for the sura.
        val id: String = Utils.getThreeDigits(1)
        val url = "$id.mp3"

        var verse_url = Constants.RECITER_URL + calc_sura_id + url
        if (Constants.RECITER_URL.isNullOrEmpty()) {
            listener.isExists(true)
            return
        }
        Log.e("DREG_URL", "verse_url: $verse_url")

        checkUrl(verse_url, listener)
    }

    /**
     * The listener runs on this new thread, so UI work in it must be posted to the main thread.
     */
    private fun checkUrl(url: String, listener: BoolListener) {
        Thread {
            listener.isExists(exists(url))
        }.start()
    }

    private fun exists(customURL: String?): Boolean {
        var isUrlExist: Boolean
        try {
            val client = URL(com.melvolio.core_module.network.BackendHost.url(customURL!!)).openConnection() as HttpURLConnection
            client.requestMethod = "GET"
            client.connect()
            // Only a 200 response counts; any other code or any exception, such as a network
            // failure or malformed URL, gives false.
            isUrlExist = client.responseCode == HttpURLConnection.HTTP_OK
        } catch (e: Exception) {
            isUrlExist = false
        }
        return isUrlExist
    }
}
