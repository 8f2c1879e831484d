/*
 * Reads and toggles boolean preferences, and stores the visibility list for hadith viewing or
 * copy-share as JSON in a string preference. getHadithView merges the saved list onto the current
 * defaults and writes the result back through changeHadithView.
 */
package com.melvolio.hadith_module

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.setPrefValue
import com.melvolio.hadith_module.hadiths.model.AllHadithViewModel
import com.melvolio.hadith_module.hadiths.model.HadithViewModel

internal fun Context.isHadithTajweed(): Boolean {
    return getBooleanPrefValue("KEY_HADITH_TAJWEED_SHOW_HIDE", false)
}

internal fun Context.changeHadithTajweedMode() {
    setPrefValue("KEY_HADITH_TAJWEED_SHOW_HIDE", !isHadithTajweed())
}

fun Context.isChecked(key: String, defValue: Boolean = true): Boolean {
    val value = getBooleanPrefValue(key, defValue)
    Log.d("PREF", "key: $key, val: $value")
    return value
}

/**
 * An unset key is first read as defValue, so with the default true the first call stores false.
 */
fun Context.changeBooleanPrefValue(key: String, defValue: Boolean = true) {
    setPrefValue(key, !getBooleanPrefValue(key, defValue))
}

/**
 * Keeps the defaults' order, keys and texts, taking willShow from the saved entry with the same
 * key, the last one if repeated. Saved keys missing from the defaults are dropped. The default
 * JSON is the fallback when nothing is saved, and any value other than KEY_VIEW selects the
 * copy-share preference.
 */
internal fun getHadithView(context: Context, viewOrCopyShare: String): AllHadithViewModel {
    Constants.savedContext = context
    val defaultHViewM = AllHadithViewModel(viewOrCopyShare)
    val json = Gson().toJson(defaultHViewM)
    val preferenceKey = if (viewOrCopyShare == "KEY_VIEW") "KEY_HADITH_VIEW" else "KEY_HADITH_COPY_SHARE"
    val savedJson: String? = Utils.getString(context, preferenceKey, json)
    val savedAllHVM: AllHadithViewModel = Gson().fromJson(savedJson, AllHadithViewModel::class.java)
    val hadithViewModels: ArrayList<HadithViewModel> = ArrayList()
    for (defaultHVM in defaultHViewM.hadithViewModels) {
        var willShow: Boolean = defaultHVM.willShow
        for (permanentHVM in savedAllHVM.hadithViewModels) {
            if (permanentHVM.key == defaultHVM.key) `willShow` = permanentHVM.willShow
        }
        hadithViewModels.add(HadithViewModel(defaultHVM.key, defaultHVM.text, willShow))
    }
    val allHVM = AllHadithViewModel(viewOrCopyShare, hadithViewModels)
    changeHadithView(context, viewOrCopyShare, allHVM)
    return allHVM
}

internal fun changeHadithView(context: Context, viewOrCopyShare: String, allHadithViewModel: AllHadithViewModel) {
    val value = Gson().toJson(allHadithViewModel)
    val preferenceKey = if (viewOrCopyShare == "KEY_VIEW") "KEY_HADITH_VIEW" else "KEY_HADITH_COPY_SHARE"
    Utils.putString(context, preferenceKey, value)
}

internal fun isHadithViewArabic(context: Context): Boolean {
    return HadithViewType(context, "KEY_VIEW").isHadithView("KEY_DESCRIPTION_ARABIC")
}
