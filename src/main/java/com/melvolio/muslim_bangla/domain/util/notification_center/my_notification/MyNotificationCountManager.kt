/*
 * Keeps a persisted counter of the user's notifications in preferences under a single key. The
 * update function increments it, the clear function deletes it, and the count is read back raw or
 * gated on login state.
 */
package com.melvolio.muslim_bangla.domain.util.notification_center.my_notification

import android.content.Context

import com.melvolio.core_module.getIntPrefValue
import com.melvolio.core_module.removePrefValue
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.sign_in_helper.isLoggedInUser

private const val KEY_MY_NOTIFICATION_COUNT = "my_notification_count"

fun Context.updateMyNotificationPref() {
    // This reads the stored value and writes back one more, so two updates that overlap could both
    // read the same value.
    val count = myNotificationCount + 1
    setPrefValue(KEY_MY_NOTIFICATION_COUNT, count)
}

fun Context.clearMyNotificationPref() {
    removePrefValue(KEY_MY_NOTIFICATION_COUNT)
}

val Context.myNotifCountWithCondition: Int
    get() {

        // Signed-out users always see 0, but the stored count is left untouched and shows again
        // after login.
        if(isLoggedInUser()){
            return myNotificationCount
        }else{
            return 0
        }
    }

val Context.myNotificationCount: Int
    get() {
        return getIntPrefValue(KEY_MY_NOTIFICATION_COUNT)
    }
