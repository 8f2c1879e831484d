package com.melvolio.webapi.updateUserResponse

import com.google.gson.annotations.SerializedName

/**
 * Reply of the update-user call (WebInterfaceKt): data is the customer as the server now holds it.
 */
data class UpdatedUserResponse(
    @SerializedName("data")
    val data: Data? = null
)
