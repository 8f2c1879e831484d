/*
 * Gson fills data from the JSON data key, and it stays null if the key is missing.
 */
package com.melvolio.webapi.feedback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Feedback {
    @Expose
    @SerializedName("data")
    var data: Data? = null
}
