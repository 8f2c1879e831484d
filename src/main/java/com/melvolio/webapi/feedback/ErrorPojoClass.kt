package com.melvolio.webapi.feedback

import com.google.gson.annotations.SerializedName

/**
 * The error body of a refused request (for example a 400 on feedback or question submit):
 * error is the server's message for the user, null when the key is absent.
 */
class ErrorPojoClass {
    @SerializedName("error")
    var error: String? = null
}
