/*
 * Gson model of one screen type attached to a notice, carrying its join row.
 */
package com.melvolio.core_module.notice.model

import com.google.gson.annotations.SerializedName

data class NoticeScreen(
    val title: String,
    val id: Int,
    @SerializedName("notice_notice_screen_type")
    val noticeNoticeScreenType: NoticeNoticeScreenType
)
