/*
 * Subscription period; Gson maps the snake_case date keys, and every field may stay null if
 * absent.
 */
package com.melvolio.core_module.sign_in_helper

import com.google.gson.annotations.SerializedName

data class Subscription(
        @SerializedName("start_date")
        val startDate: String? = null,
        @SerializedName("end_date")
        val endDate: String? = null,
        val expired: Boolean? = null,
        val status: Boolean? = null
) {


}
