package com.melvolio.webapi.questionResponse

import com.google.gson.annotations.SerializedName
import com.melvolio.core_module.sign_in_helper.CustomerData

/**
 * One answered question (masala): its number, the question (title) under its topic line
 * (sub_title), the answer with its references, the questions it refers to, and who asked it.
 * status false marks an answer that is not published yet; id 0 means an unnumbered entry.
 */
data class Row(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("sub_title")
    var sub_title: String? = null,
    @SerializedName("answer")
    var answer: String? = null,
    @SerializedName("reference")
    var reference: String? = null,
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("high_priority")
    var high_priority: Boolean? = null,
    @SerializedName("questions")
    var questions: ArrayList<Questions>? = null,
    @SerializedName("customer")
    var customer: CustomerData? = null,
    @SerializedName("created_at")
    var created_at: String? = null,
    @SerializedName("updated_at")
    var updated_at: String? = null
)
