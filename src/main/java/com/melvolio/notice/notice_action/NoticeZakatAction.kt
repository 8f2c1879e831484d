/*
 * Opens ZakatActivity for a zakat notice, or shows a short toast when the current activity is
 * already ZakatActivity or ZakatCalculatorActivity.
 */
package com.melvolio.notice.notice_action

import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.showShortToast
import com.melvolio.zakat.ZakatActivity
import com.melvolio.zakat.ZakatCalculatorActivity
import com.utils.KotlinUtils

fun ComponentActivity.launchZakatActivityClicked(noticeNotification: NoticeNotification) {
    Log.d("LINKUP", "notice type zakat")
    val activity = this
    if (activity is ZakatActivity || activity is ZakatCalculatorActivity) {
        activity.showShortToast(KotlinUtils.getAlreadyOnZakatScreen())
    } else {
        KotlinUtils.startActivity(this, ZakatActivity::class.java)
    }
}
