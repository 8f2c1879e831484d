package com.melvolio.core_module

import com.google.gson.annotations.SerializedName

/**
 * One key/value option of the home config ("data.options").
 */
data class Option(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: String? = null,
)
