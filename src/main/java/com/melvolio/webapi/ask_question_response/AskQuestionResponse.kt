/*
 * Envelope that holds one AskQuestionData in its data property.
 */
package com.melvolio.webapi.ask_question_response

data class AskQuestionResponse(
    val data: AskQuestionData
)
