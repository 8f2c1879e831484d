package com.dorrovia.utils.webapi.translation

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
 * The list of Quran translations the server offers. The last answer is kept in the preferences,
 * so the choose-translation dialog shows it at once; it is fetched again after a week, or at
 * once when sync is asked (the refresh button).
 */
class TranslationApi(private val context: Context) {

    data class Translation(
        @SerializedName("db_name") val db_name: String?,
        @SerializedName("translator_name") val translator_name: String?,
        @SerializedName("lang_code") val lang_code: String?,
        @SerializedName("lang_name") val lang_name: String?
    )

    private data class TranslationResponse(@SerializedName("data") val data: List<Translation>?)

    fun getTranslations(): List<Translation> {
        val json = Utils.getString(context, KEY_TRANSLATIONS)
        if (Utils.isEmpty(json)) return emptyList()
        return runCatching { Gson().fromJson(json, TranslationResponse::class.java).data }.getOrNull().orEmpty()
    }

    /** onComplete runs once the list is fresh: at once when the kept one is, else after the server answers. */
    fun fetchTranslationsFromApi(sync: Boolean = false, onComplete: () -> Unit) {
        if (!sync && getTranslations().isNotEmpty() && !KotlinUtils.willShow(context, KEY_FETCH_TIME, 7)) {
            onComplete()
            return
        }
        VolleyClass().getVolleyResponse(context, "${tosApiBaseUrlV2}translations", TAG, object : VolleyCallback {
            override fun onSuccess(result: String) {
                val valid = runCatching { Gson().fromJson(result, TranslationResponse::class.java).data != null }.getOrDefault(false)
                if (valid) {
                    Utils.putString(context, KEY_TRANSLATIONS, result)
                    KotlinUtils.saveTime(context, KEY_FETCH_TIME)
                    onComplete()
                }
            }

            override fun onError(error: VolleyError) {
            }
        })
    }

    companion object {
        private const val TAG = "TranslationApi"
        private const val KEY_TRANSLATIONS = "KEY_API_TRANSLATIONS"
        private const val KEY_FETCH_TIME = "KEY_API_TRANSLATIONS_TIME"
    }
}
