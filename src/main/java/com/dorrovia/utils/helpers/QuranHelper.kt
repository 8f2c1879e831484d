/*
 * Opens a sura either in SuraDetailsActivity or in the tafsir verse list, depending on the stored
 * telwat-mode flag. Before each launch, shared static state is reset: isfromChapter is set to
 * false, the selection index to 0, and SuraHelper.suraId to the chosen sura. The screen that opens
 * can therefore read this state as well as its intent extras.
 */
package com.dorrovia.utils.helpers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.SuraDetailsActivity
import com.dorrovia.tos.quran.SuraHelper
import com.dorrovia.tos.quran.VersesListActivity
import com.dorrovia.utils.Utils
import com.melvolio.tafsirmodule.util.NewTafsir

/**
 * suraId must be numeric, because both paths call toInt. In telwat mode verseId is not passed on.
 */
fun Activity.openVersesListOrSuraDetailsActivity(suraId: String, verseId: String = "") {
    val telwatMode = Utils.getBoolean(this, Constants.TELWAT_MODE_IS_ON)
    if (telwatMode) {
        startSuraDetailsActivity(suraId.toInt())
    } else {
        startVersesListActivity(suraId , verseId)
    }
}



fun Activity.startSuraDetailsActivity(suraId: Int) {
    SuraHelper.isfromChapter = false
    VersesListActivity.indexforselection = 0
    SuraHelper.suraId = suraId
    val suraIntent = Intent(this, SuraDetailsActivity::class.java)
    suraIntent.putExtra("suraID", suraId)
    Log.v("myage", "index $suraId")
    startActivity(suraIntent)
}

fun Activity.startVersesListActivity(suraId: String, verseId: String = "") {
    SuraHelper.isfromChapter = false
    VersesListActivity.indexforselection = 0
    SuraHelper.suraId = suraId.toInt()
    // The target activity class is chosen at runtime by NewTafsir.
    val intent = Intent(this, NewTafsir.getActivityClass(this))
    val bnd = Bundle()
    bnd.putString("key_sura_id", suraId)
    // The verse extra is added only when verseId is not blank. For example, "5" is stored as
    // key_verses_id 5, while "" leaves the extra out. The sura id is stored as a String, but the
    // verse id is stored as an Int.
    if (verseId.isNotBlank()) bnd.putInt("key_verses_id", verseId.toInt())
    intent.putExtras(bnd)
    startActivity(intent)
}
