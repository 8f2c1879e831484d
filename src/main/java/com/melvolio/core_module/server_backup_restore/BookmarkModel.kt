/*
 * Holds the stored bookmark state: live tags, tags and values moved to deletion, and an optional
 * prayer time, under fixed JSON keys.
 */
package com.melvolio.core_module.server_backup_restore

import com.google.gson.annotations.SerializedName

data class BookmarkModel(
    @SerializedName("tags")
    val tags: MutableList<Tag> = mutableListOf(),
    @SerializedName("delete_tags")
    val deleteTags: MutableList<Tag> = mutableListOf(),
    @SerializedName("prayer_time")
    val prayerTime: PrayerTime? = null

)
