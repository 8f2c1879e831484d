/*
 * Reads and toggles boolean preferences, and loads and saves per-mode hadith display choices as
 * Gson JSON. getHadithView merges the stored choices into a freshly built default list, then
 * writes the merged list back through changeHadithView, so entries new to the defaults appear and
 * saved entries missing from them are dropped.
 */
package com.utils.settings

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.setPrefValue
import com.melvolio.hadith_module.hadiths.model.AllHadithViewModel
import com.melvolio.hadith_module.hadiths.model.HadithViewModel
import java.util.ArrayList

fun Context.isHadithTajweed(): Boolean {
    return getBooleanPrefValue(this, "KEY_HADITH_TAJWEED_SHOW_HIDE", false)
}

fun Context.changeHadithTajweedMode() {
    val isHadithTajweed = isHadithTajweed()
    setPrefValue(this, "KEY_HADITH_TAJWEED_SHOW_HIDE", !isHadithTajweed)
}

fun Context.isChecked(key: String, defValue: Boolean = true): Boolean {
    val checked: Boolean = getBooleanPrefValue(this, key, defValue)
    Log.d("PREF", "key: $key, val: $checked")
    return checked
}


/**
 * An unset key is read with defValue, so with the default true the first call stores false.
 */
fun Context.changeBooleanPrefValue(key: String, defValue: Boolean = true) {
    val checked: Boolean = getBooleanPrefValue(this, key, defValue)
    setPrefValue(this, key, !checked)

}


fun getHadithView(context: Context, viewOrCopyShare: String): AllHadithViewModel {
    val allHadithViewModel = AllHadithViewModel(viewOrCopyShare)

    val json = Gson().toJson(allHadithViewModel)
    // "KEY_VIEW" selects KEY_HADITH_VIEW and any other value selects KEY_HADITH_COPY_SHARE; the
    // default model's JSON is passed as the fallback.
    val viewModelToJson: String = Utils.getString(context, if (viewOrCopyShare == "KEY_VIEW") "KEY_HADITH_VIEW" else "KEY_HADITH_COPY_SHARE", json)
    val savedAllHadithViewModel: AllHadithViewModel = Gson().fromJson(viewModelToJson, AllHadithViewModel::class.java)

    val hadithModels = ArrayList<HadithViewModel>()

    allHadithViewModel.hadithViewModels.forEach {
        var show: Boolean = it.willShow
        // Text always comes from the default entry; willShow comes from a saved entry with the
        // same key, the last match winning, or else from the default.
        savedAllHadithViewModel.hadithViewModels.forEach { savedModel ->
            if (savedModel.key == it.key)
                show = savedModel.willShow
        }
        hadithModels.add(HadithViewModel(it.key, it.text, show))
    }

    val allHadithViewModelUpdated = AllHadithViewModel(viewOrCopyShare, hadithModels)


    changeHadithView(context, viewOrCopyShare, allHadithViewModelUpdated)
    return allHadithViewModelUpdated
}

fun changeHadithView(context: Context, viewOrCopyShare: String, allHadithViewModel: AllHadithViewModel) {
    val json = Gson().toJson(allHadithViewModel)
    Utils.putString(context, if (viewOrCopyShare == "KEY_VIEW") "KEY_HADITH_VIEW" else "KEY_HADITH_COPY_SHARE", json)

}


fun isHadithViewArabic(context: Context): Boolean {
    val typeViews = HadithViewType(context, "KEY_VIEW")
    return typeViews.isHadithView("KEY_DESCRIPTION_ARABIC")
}
