/*
 * Routes a my-account notice tap. On UserProfileActivity, noticeUrlClicked receives a short-toast
 * lambda. On any other screen, the profile activity is started and then the notice is handled.
 */
package com.melvolio.notice.notice_action

import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.authentication.UserProfileActivity
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.showShortToast
import com.utils.KotlinUtils

fun ComponentActivity.launchMyAccountActivityClicked(noticeNotification: NoticeNotification) {
    Log.d("LINKUP", "notice type my account")
    if(this is UserProfileActivity) noticeNotification.noticeUrlClicked(this) {
        showShortToast(KotlinUtils.getAlreadyOnMyAccountScreen())
    }
    else {
        // The activity is started before noticeUrlClicked runs, in the same order as the other
        // notice actions.
        KotlinUtils.startActivity(this, UserProfileActivity::class.java)
        noticeNotification.noticeUrlClicked(this)
    }
}
