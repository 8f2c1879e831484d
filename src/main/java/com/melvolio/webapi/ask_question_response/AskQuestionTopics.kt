/*
 * One topic attached to a question, with an id, title and type.
 */
package com.melvolio.webapi.ask_question_response

data class AskQuestionTopics(
    val id:Int,
    val title:String,
    val type:String
)
