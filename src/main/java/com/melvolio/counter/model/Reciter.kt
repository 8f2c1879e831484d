/*
 * Gson model of one reciter's surah and ayat counters; each field is nullable, so an absent key
 * reads as null.
 */
package com.melvolio.counter.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Reciter(

    @Expose
    @SerializedName("id")
    var id: Int?,

    @Expose
    @SerializedName("sura_counter")
    var suraCounter: Int?,

    @Expose
    @SerializedName("ayat_counter")
    var ayatCounter: Int?,

    )
