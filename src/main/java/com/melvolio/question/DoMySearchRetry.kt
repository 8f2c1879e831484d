/*
 * Invoking this object calls retry() on the adapter it holds.
 */
package com.melvolio.question

import com.melvolio.question.adapter.QuestionListAdapterPaging

internal class DoMySearchRetry(
    private val receiver: QuestionListAdapterPaging
) {
    operator fun invoke() {
        receiver.retry()
    }
}
