/*
 * Holds one alarm's settings as a Gson-serialisable record; alarmTone sits outside the
 * constructor, so it starts null and must be set afterwards.
 */
package com.melvolio.alarm.alarm.util

import com.google.gson.annotations.SerializedName

class AlarmPrefs(
    @SerializedName("id")
    val id: Int,
    @SerializedName("key")
    val key: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("isEnabled")
    val isEnabled: Boolean,
    @SerializedName("isVibrate")
    val isVibrate: Boolean = false
) {
    @SerializedName("alarmTone")
    var alarmTone: String? = null
}
