/*
 * Checks whether a reciter's audio file is on the server and reports the answer through a
 * BoolListener. Both public methods build a URL from a base in Constants and text from
 * Utils.getThreeDigits, and then pass it to checkUrl. checkUrl starts a new thread that sends a
 * GET request and calls the listener on that thread. A 200 reply reports true, any other status
 * code reports false, and an exception reports true.
 */
package com.dorrovia.tos.common

import android.util.Log
import com.dorrovia.tos.quran.necessary.Utils
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.io.IOException

class UrlCheck {
    fun checkFullSuraUrl(suraId: Int, listener: BoolListener) {
        val sura_url = Utils.getThreeDigits(suraId) + ".mp3"
        var url = Constants.RECITER_URL_without_translation + sura_url
        // An empty base URL reports true and returns without running checkUrl.
        if (Constants.RECITER_URL_without_translation == null ||
                Constants.RECITER_URL_without_translation!!.isEmpty()) {
            listener.isExists(true)
            return
        }
        Log.e("URL" , "sura_url: $url")
        checkUrl(url, listener)
    }

    fun checkVerseByVerseUrl(suraId: Int, listener: BoolListener) {
        val sura_id = Utils.getThreeDigits(suraId)
        Log.i("DREG", "Sura ID="+sura_id+" Verse ID ="+1)
        // The verse check only probes verse 1 of the sura, so the URL is RECITER_URL, then the
        // sura text, then the text for 1, then ".mp3".
        val suraInfo = Utils.getThreeDigits(1) + ".mp3"
        val verse_url = Constants.RECITER_URL + sura_id + suraInfo
        if (Constants.RECITER_URL == null || Constants.RECITER_URL!!.isEmpty()) {
            listener.isExists(true)
            return
        }
        Log.e("URL" , "verse_url: $verse_url")
        checkUrl(verse_url, listener)
    }

    private fun checkUrl(url: String, listener: BoolListener) {
        // isExists runs on this background thread, not the caller's, so a listener that touches
        // views has to switch threads itself.
        Thread { listener.isExists(exists(url)) }.start()
    }

    // Any failure while connecting is reported as the file existing.
    private fun exists(customURL: String): Boolean {
        val url: URL
        try {
            url = URL(com.melvolio.core_module.network.BackendHost.url(customURL))

            val con = url.openConnection() as HttpURLConnection
            con.requestMethod = "GET"
            con.connect()
            val code = con.responseCode
            Log.d("URL" , "code: $code customURL: $customURL")
            // A status such as 404 or 500 reports false here.
            return code == HttpURLConnection.HTTP_OK
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }
}
