/*
 * Gson wrapper holding the JSON "data" object as a mutable, nullable field.
 */
package com.melvolio.book_module.model.kitab

import com.google.gson.annotations.SerializedName

data class Kitab(

    @SerializedName("data")
    var kitabDataObj: KitabDataObj? = null

)
