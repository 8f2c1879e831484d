/*
 * Submits PagingData to the activity's adapter; the log call runs only once the suspending
 * submitData returns.
 */
package com.melvolio.question

import android.util.Log
import androidx.paging.PagingData
import com.melvolio.webapi.questionResponse.Row

internal class WebApiSubmitWithLog(
    private val activity: QuestionListActivity
) {
    suspend operator fun invoke(data: PagingData<Row>) {
        activity.questionListAdapterPaging.submitData(data)
        Log.e("llll", "Cl")
    }

}
