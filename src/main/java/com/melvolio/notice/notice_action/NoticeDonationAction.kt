/*
 * Handles a donation notice click by passing the notice to noticeUrlClicked. On DonationActivity
 * it passes a block that shows the already-on-screen toast; elsewhere it first starts
 * DonationActivity and passes no block.
 */
package com.melvolio.notice.notice_action

import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.core_module.notice.model.Notice
import com.melvolio.donation.DonationActivity
import com.utils.KotlinUtils

fun ComponentActivity.launchDonationActivityClicked(notice: Notice) {
    Log.d("DREG_LINKUP", "notice type donation")
    if (this is DonationActivity) {
        notice.noticeUrlClicked(this) {
            (this as DonationActivity).showToast(KotlinUtils.getAlreadyOnDonationScreen())
        }
    } else {
        KotlinUtils.startActivity(this, DonationActivity::class.java)
        notice.noticeUrlClicked(this)
    }
}
