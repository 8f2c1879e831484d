/*
 * Holds two adjustment settings read from the keys adjust and adjust_android, kept as strings that
 * stay null when absent.
 */
package com.melvolio.model.others.hijri_date

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HijriDateValue {
    @SerializedName("adjust")
    @Expose
    var adjust: String? = null

    @SerializedName("adjust_android")
    @Expose
    var adjustAndroid: String? = null
}
