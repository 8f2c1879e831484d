/*
 * For users whose saved country code is IN, this gets a versions list from the server or from the
 * cached copy. It then copies the integer value of the indian_bangla_date_adjustment entry into a
 * shared constant. The server path saves the load time and the raw response before parsing. Both
 * paths end in parseVersions, which may then redraw the Bangla date.
 */
package com.melvolio.common

import android.content.Context
import android.util.Log
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.dorrovia.tos.quran.model.versions.Versions
import com.dorrovia.utils.versions.VersionHelper
import com.melvolio.core_module.getVersionUrl
import com.melvolio.salattime.PrayerTimesActivity
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.volley.VolleyCallback
import com.utils.volley.VolleyClass

class IndianBanglaDateAdjust(
    private val context: Context,
    private val forceLoadAPI: Boolean = false,
    private val willReloadBanglaDate: Boolean = false
) {
    init {
        // The comparison ignores case, so "in" also matches; for other countries the adjustment
        // value is never touched.
        if (Utils.getString(context, "country_code").equals("IN", true)) {
            loadVersionsFromServer()
        }
    }

    private fun loadVersionsFromServer() {

        // Fall back to the cached versions unless a reload is due
        if ((!Utils.isNetworkAvailable(context) || !forceLoadAPI) &&
            !KotlinUtils.willShowByTime(
                context,
                Constants.VERSION_LOAD_TIME,
                24
            )
        ) {
            // Reached when the time check on VERSION_LOAD_TIME is false and either there is no
            // network or forceLoadAPI is false; for example, forceLoadAPI false with the check
            // false skips the request.
            parseVersions(null)
            return
        }

        Log.d("VERSION", "url: ${getVersionUrl()}")

        VolleyClass().getVolleyResponse(context, getVersionUrl(), "Versions", object : VolleyCallback {
            override fun onSuccess(response: String) {
                Log.d("URL", "response: $response")

                // The load time is saved before parsing, so a response that fails to parse still
                // counts as a load.
                KotlinUtils.saveCurrentTime(context, Constants.VERSION_LOAD_TIME)
                val versions: Versions? = Gson().fromJson(response, Versions::class.java)
                val versionDataSize = versions?.data?.size
                    ?: 0

                Log.d("VERSION", "versionDataSize: $versionDataSize")

                VersionHelper.saveServerVersions(context, response)

                parseVersions(versions)

            }

            override fun onError(error: VolleyError) {
                parseVersions(null)
            }
        })
    }

    private fun parseVersions(versions: Versions?) {
        try {
            // A null argument means the cached server versions are used; a failure in that lookup
            // or in toInt is caught, and the previous adjustment value stays.
            val versions: Versions = versions
                ?: VersionHelper.getServerVersions(context)
            versions.data?.forEach {
                if (it.name == "indian_bangla_date_adjustment") {
                    Constants.INDIAN_BANGLA_DATE_ADJUSTMENT_VALUE = it.value.toInt()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs whether or not parsing succeeded, and only when the context is a
        // PrayerTimesActivity.
        if (willReloadBanglaDate) {
            if (context is PrayerTimesActivity)
                context.setBanglaDate()
        }
    }
}
