/*
 * Gson target for the response's data object; its option, notice and notification lists and the
 * Hijri date values (read from the key value) stay null when their keys are absent.
 */
package com.melvolio.model.others

import com.google.gson.annotations.SerializedName
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.model.others.hijri_date.HijriDateValue
import com.melvolio.core_module.Option

class Data {
    val options: List<Option>? = null
    @SerializedName("value")
    val hijriDateValue: List<HijriDateValue>? = null
    val notices: List<NoticeNotification>? = null
    val notifications: List<NoticeNotification>? = null
}
