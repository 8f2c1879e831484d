/*
 * Forwards each invocation to the held adapter's retry(), with no other work.
 */
package com.melvolio.question

import com.melvolio.question.adapter.QuestionListAdapterPaging

internal class WebApiRetryAlt(
    private val receiver: QuestionListAdapterPaging
) {
    operator fun invoke() {
        receiver.retry()
    }
}
