/*
 * Handles a hadith notice tap. If the current activity is already HadithBookListActivity, it runs
 * goToAnyScreenWithKeyword and passes noticeUrlClicked a lambda that shows the already-on-hadith
 * toast. Otherwise it starts that activity first, then runs the same keyword routing and notice
 * handling without the toast.
 */
package com.melvolio.notice.notice_action

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.hadith_module.books.HadithBookListActivity
import com.melvolio.notice.goToAnyScreenWithKeyword
import com.utils.KotlinUtils
import com.utils.showToast

internal fun ComponentActivity.launchHadithActivityClicked(noticeNotification: NoticeNotification) {
    Log.d("LINKUP", "notice type hadith")
    if (isHadithActivity(this)) {
        goToAnyScreenWithKeyword(noticeNotification)
        noticeNotification.noticeUrlClicked(this) {
            showToast(KotlinUtils.getAlreadyOnHadithScreen())
        }
    } else {
        launchHadithActivity(noticeNotification)
    }
}

/**
 * The notice defaults to null and is handed to noticeUrlClicked only when present.
 */
private fun ComponentActivity.launchHadithActivity(noticeNotification: NoticeNotification? = null) {
    startActivity(Intent(this, HadithBookListActivity::class.java))
    goToAnyScreenWithKeyword(noticeNotification)
    noticeNotification?.let { notice ->
        notice.noticeUrlClicked(this)
    }
}

private fun isHadithActivity(activity: Activity): Boolean {
    return activity is HadithBookListActivity
}
