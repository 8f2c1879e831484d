package com.melvolio.question.model

import com.google.gson.annotations.SerializedName

/**
 * One frequently asked question with its answer, as json_files/question_answer.json holds it.
 */
data class QuestionAnswer(
    @SerializedName("question")
    val question: String? = null,
    @SerializedName("answer")
    val answer: String? = null
)
