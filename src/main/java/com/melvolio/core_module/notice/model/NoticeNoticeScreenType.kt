/*
 * Gson join row linking a notice id to a screen type id, nested inside each NoticeScreen.
 */
package com.melvolio.core_module.notice.model

import com.google.gson.annotations.SerializedName

data class NoticeNoticeScreenType(
    @SerializedName("notice_id") val noticeId: Int,
    @SerializedName("notice_screen_type_id") val noticeScreenTypeId: Int
)
