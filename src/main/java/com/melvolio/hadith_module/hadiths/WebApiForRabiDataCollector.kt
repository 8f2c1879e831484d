/*
 * Hands each paging snapshot to the activity's main list adapter; submitData suspends, so the log
 * line runs only after that submission ends.
 */
package com.melvolio.hadith_module.hadiths

import android.util.Log
import androidx.paging.PagingData
import com.melvolio.hadith_module.hadiths.model.Row

class WebApiForRabiDataCollector(private val activity: HadithListActivity) {
    suspend operator fun invoke(data: PagingData<Row>) {
        activity.mainListAdapter.submitData(data)
        Log.e("llll", "Cl")
    }

}
