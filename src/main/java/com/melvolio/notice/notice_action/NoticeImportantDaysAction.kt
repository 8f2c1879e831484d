/*
 * Handles an important-days notice tap. On ImportantAndHolidaysActivity it passes noticeUrlClicked
 * a lambda that shows the already-there toast; elsewhere it starts that activity through
 * KotlinUtils.startActivity and then calls noticeUrlClicked with no lambda.
 */
package com.melvolio.notice.notice_action

import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.showShortToast
import com.melvolio.importantdays.ImportantAndHolidaysActivity
import com.utils.KotlinUtils

internal fun ComponentActivity.launchImportantDaysActivityClicked(noticeNotification: NoticeNotification) {
    Log.d("LINKUP", "notice type important days")
    if (this is ImportantAndHolidaysActivity) {
        noticeNotification.noticeUrlClicked(this) {
            showShortToast(KotlinUtils.getAlreadyOnImportantDaysScreen())
        }
    } else {
        KotlinUtils.startActivity(
            this,
            ImportantAndHolidaysActivity::class.java
        )
        noticeNotification.noticeUrlClicked(this)
    }
}
