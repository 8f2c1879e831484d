/*
 * Top-level Gson wrapper whose data key holds the Data payload, left null when missing.
 */
package com.melvolio.model.others

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OthersJsonResponse {

    @SerializedName("data")
    @Expose
    var data: Data? = null
}
