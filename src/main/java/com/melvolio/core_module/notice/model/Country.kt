package com.melvolio.core_module.notice.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A country a notice is meant for (or kept from), matched by its code.
 */
class Country {
    @SerializedName("code")
    @Expose
    var code: String? = null
}
