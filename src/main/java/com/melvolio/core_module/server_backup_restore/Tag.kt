/*
 * Gson model that pairs a tag name with its TagData.
 */
package com.melvolio.core_module.server_backup_restore

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("tag_name")
    val tagName: String,
    @SerializedName("data")
    val data: TagData? = null
)
