package com.melvolio.alarm.do_not_disturb.dnd

import com.google.gson.Gson

/**
 * One silent period: from [startTime] to [endTime] each day, under [identifier]'s request codes,
 * with [title] shown in its notification.
 */
data class Dnd(
    val title: String,
    val startTime: SimpleTime,
    val endTime: SimpleTime,
    val identifier: Identifier
) {
    fun serialize(): String = Gson().toJson(this)

    companion object {
        /** Null for a missing or unreadable string. */
        fun deserialize(json: String?): Dnd? =
            if (json.isNullOrEmpty()) null else try {
                Gson().fromJson(json, Dnd::class.java)
            } catch (e: Exception) {
                null
            }
    }
}
