/*
 * Hands a PagingData of Row to the activity's paging adapter through its suspending submitData.
 */
package com.melvolio.question

import androidx.paging.PagingData
import com.melvolio.webapi.questionResponse.Row

internal class WebApiSubmit(
    private val activity: QuestionListActivity
) {
    suspend operator fun invoke(data: PagingData<Row>) {
        activity.questionListAdapterPaging.submitData(data)
    }

}
