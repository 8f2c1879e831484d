/*
 * Gson root of the home config response, wrapping its data.
 */
package com.melvolio.core_module

import com.google.gson.annotations.SerializedName

data class HomeConfigResponse(
    @SerializedName("data")
    val data: Data? = null,
)
