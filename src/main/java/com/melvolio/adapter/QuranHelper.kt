/*
 * Starts VersesListActivity for a sura after resetting shared static selection state on SuraHelper
 * and VersesListActivity, passing the sura id and an optional verse id as extras.
 */
package com.melvolio.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dorrovia.tos.quran.SuraHelper
import com.dorrovia.tos.quran.VersesListActivity

fun startVersesListActivity(activity: Activity, suraId: String, verseId: String = "") {
    SuraHelper.isfromChapter = false
    VersesListActivity.indexforselection = 0
    SuraHelper.suraId = suraId.toInt()

    Intent(activity, VersesListActivity::class.java).apply {
        putExtras(Bundle().apply {
            putString("key_sura_id", suraId)
            // A blank verseId adds no verse extra; a non-numeric one throws on toInt before the
            // activity starts.
            if (verseId.isNotBlank()) {
                putInt("key_verses_id", verseId.toInt())
            }
        })
    }.also {
        activity.startActivity(it)
    }
}
