/*
 * Opens TasbihActivity for a tasbih notice and then follows its url; if already on TasbihActivity,
 * it follows the url or shows a short toast when the url is null or blank.
 */
package com.melvolio.notice.notice_action

import android.util.Log
import androidx.activity.ComponentActivity
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.showShortToast
import com.melvolio.tasbih.TasbihActivity
import com.utils.KotlinUtils

fun ComponentActivity.launchTasbihActivityClicked(noticeNotification: NoticeNotification) {
    Log.d("LINKUP", "notice type tasbih")
    if (this is TasbihActivity) {
        noticeNotification.noticeUrlClicked(this) {
            showShortToast(KotlinUtils.getAlreadyOnTasbihScreen())
        }
        return
    }
    KotlinUtils.startActivity(this, TasbihActivity::class.java)
    noticeNotification.noticeUrlClicked(this)
}
