/*
 * Routes a qibla notice tap. On QiblaCompassActivity, noticeUrlClicked receives a short-toast
 * lambda. Elsewhere, the compass activity is started first and the notice is handled afterwards.
 */
package com.melvolio.notice.notice_action

import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.showShortToast
import com.melvolio.qibla.QiblaCompassActivity
import com.utils.KotlinUtils

fun ComponentActivity.launchQiblaActivityClicked(noticeNotification: NoticeNotification) {
    Log.d("LINKUP", "notice type qibla")
    if (this is QiblaCompassActivity) {
        noticeNotification.noticeUrlClicked(this) {
            showShortToast(KotlinUtils.getAlreadyOnQiblaScreen())
        }
    } else {
        KotlinUtils.startActivity(this, QiblaCompassActivity::class.java)
        noticeNotification.noticeUrlClicked(this)
    }
}
