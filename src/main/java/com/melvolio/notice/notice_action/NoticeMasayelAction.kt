/*
 * Handles a masayel notice tap without any permission step. On QuestionListActivity it passes
 * noticeUrlClicked an already-there toast lambda; elsewhere it starts QuestionListActivity with
 * isAuthorised false and SHOW_LATEST_QUESTION true, then calls noticeUrlClicked.
 */
package com.melvolio.notice.notice_action

import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.showShortToast
import com.melvolio.question.QuestionListActivity
import com.utils.Constants
import com.utils.KotlinUtils

internal fun ComponentActivity.launchMasayelActivityClicked(noticeNotification: NoticeNotification) {
    Log.d("LINKUP", "notice type masayel")
    if (this is QuestionListActivity) {
        noticeNotification.noticeUrlClicked(this) {
            showShortToast(KotlinUtils.getAlreadyOnMasayelScreen())
        }
    } else {
        val intentNoticePreference = Intent(this, QuestionListActivity::class.java)
        intentNoticePreference.putExtra("isAuthorised", false)
        intentNoticePreference.putExtra(Constants.SHOW_LATEST_QUESTION, true)
        startActivity(intentNoticePreference)
        // startActivity returns before the new screen is created, so the notice is handled while
        // this activity is still the current one.
        noticeNotification.noticeUrlClicked(this)
    }
}
