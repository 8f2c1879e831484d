/*
 * One asked question as returned by the server, with a nullable answer and its topic list.
 */
package com.melvolio.webapi.ask_question_response

data class AskQuestionData(
    val id:Int,
    val title:String,
    val answer:String?,
    val customer_id:Int,
    val user_id:String,
    val status:Boolean,
    val created_at:String,
    val updated_at:String,
    val topics:List<AskQuestionTopics>
)
