package com.dorrovia.utils.webapi.tafsir

import android.content.Context
import com.android.volley.VolleyError
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.Utils
import com.dorrovia.utils.volley.VolleyCallback
import com.dorrovia.utils.volley.VolleyClass
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.melvolio.core_module.tosApiBaseUrlV2

/**
 * The list of tafsirs the server offers (database or PDF ones). The last answer is kept in the
 * preferences, so the choose-tafsir dialog shows it at once; it is fetched again after a week, or
 * at once when sync is asked (the refresh button).
 */
class TafsirApi(private val context: Context) {

    data class TafsirItem(
        @SerializedName("db_name") val db_name: String?,
        @SerializedName("translator_name") val translator_name: String?,
        @SerializedName("lang_code") val lang_code: String?,
        @SerializedName("lang_name") val lang_name: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("db_type") val db_type: String?
    )

    private data class TafsirResponse(@SerializedName("data") val data: List<TafsirItem>?)

    val tafsirs: List<TafsirItem>
        get() {
            val json = Utils.getString(context, KEY_TAFSIRS)
            if (Utils.isEmpty(json)) return emptyList()
            return runCatching { Gson().fromJson(json, TafsirResponse::class.java).data }.getOrNull().orEmpty()
        }

    /** onComplete runs once the list is fresh: at once when the kept one is, else after the server answers. */
    fun fetchTafsirFromApi(sync: Boolean = false, onComplete: () -> Unit) {
        if (!sync && tafsirs.isNotEmpty() && !KotlinUtils.willShow(context, KEY_FETCH_TIME, 7)) {
            onComplete()
            return
        }
        VolleyClass().getVolleyResponse(context, "${tosApiBaseUrlV2}tafsirs", TAG, object : VolleyCallback {
            override fun onSuccess(result: String) {
                val valid = runCatching { Gson().fromJson(result, TafsirResponse::class.java).data != null }.getOrDefault(false)
                if (valid) {
                    Utils.putString(context, KEY_TAFSIRS, result)
                    KotlinUtils.saveTime(context, KEY_FETCH_TIME)
                    onComplete()
                }
            }

            override fun onError(error: VolleyError) {
            }
        })
    }

    companion object {
        private const val TAG = "TafsirApi"
        private const val KEY_TAFSIRS = "KEY_API_TAFSIRS"
        private const val KEY_FETCH_TIME = "KEY_API_TAFSIRS_TIME"
    }
}
