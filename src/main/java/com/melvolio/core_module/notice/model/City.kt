package com.melvolio.core_module.notice.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The city (district) a notice is meant for, matched by its title.
 */
class City {
    @SerializedName("title")
    @Expose
    var title: String? = null
}
