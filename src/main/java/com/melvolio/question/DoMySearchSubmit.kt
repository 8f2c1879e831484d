/*
 * Feeds a PagingData of Row into the activity's paging adapter, then writes a fixed error-level
 * log entry.
 */
package com.melvolio.question

import android.util.Log
import androidx.paging.PagingData
import com.melvolio.webapi.questionResponse.Row

internal class DoMySearchSubmit(
    private val activity: QuestionListActivity
) {
    suspend operator fun invoke(data: PagingData<Row>) {
        activity.questionListAdapterPaging.submitData(data)
        Log.e("llll", "Cl")
    }

}
