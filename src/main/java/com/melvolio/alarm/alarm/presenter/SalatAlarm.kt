/*
 * Mutable record of three alarm strings that java.io.Serializable lets be serialized whole.
 */
package com.melvolio.alarm.alarm.presenter

import java.io.Serializable

data class SalatAlarm(
    var key: String,
    var alarmTone: String,
    var adjustTime: String,
) : Serializable
