/*
 * Immutable value holding a title, an id and a nested NoticeNoticeScreenType read from JSON by
 * Gson.
 */
package com.melvolio.core_module.notice.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NoticeScreenType(
    val title: String,
    val id: Int,
    @Expose
    @SerializedName("notice_notice_screen_type")
    val noticeNoticeScreenType: NoticeNoticeScreenType
)
