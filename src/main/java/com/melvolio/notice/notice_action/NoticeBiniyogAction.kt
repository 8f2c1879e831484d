/*
 * Handles a notice tap for BiniyogActivity. If it is already the current activity,
 * noticeUrlClicked gets a callback that shows an already-here toast. Otherwise the screen is
 * started and the click is recorded.
 */
package com.melvolio.notice.notice_action

import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.biniyog.BiniyogActivity
import com.melvolio.core_module.notice.model.NoticeNotification
import com.utils.KotlinUtils

fun ComponentActivity.launchBiniyogActivityClicked(noticeNotification: NoticeNotification) {
    Log.d("LINKUP", "notice type biniyog")

    if (this is BiniyogActivity) {
        noticeNotification.noticeUrlClicked(this) {
            this.showToast(KotlinUtils.getAlreadyOnBiniyogScreen())
        }
    } else {
        KotlinUtils.startActivity(this, BiniyogActivity::class.java)
        noticeNotification.noticeUrlClicked(this)
    }
}
