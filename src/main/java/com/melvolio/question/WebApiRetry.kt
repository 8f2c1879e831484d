/*
 * Invoking this object calls retry() on the adapter it was built with.
 */
package com.melvolio.question

import com.melvolio.question.adapter.QuestionListAdapterPaging

internal class WebApiRetry(
    private val receiver: QuestionListAdapterPaging
) {
    operator fun invoke() {
        receiver.retry()
    }
}
