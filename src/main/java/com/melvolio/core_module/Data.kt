/*
 * Gson model holding the home config's nullable list of options.
 */
package com.melvolio.core_module

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("options")
    val options: List<Option?>? = null
)
