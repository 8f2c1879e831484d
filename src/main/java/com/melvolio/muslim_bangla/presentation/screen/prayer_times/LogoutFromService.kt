/*
 * Suspends while LogoutHelper logs the prayer times activity out, returning its Boolean result
 * unchanged.
 */
package com.melvolio.muslim_bangla.presentation.screen.prayer_times

import com.melvolio.salattime.PrayerTimesActivity
import com.melvolio.core_module.sign_in_helper.logout_manager.LogoutHelper

internal suspend fun logoutFromService(activity: PrayerTimesActivity): Boolean {
    return LogoutHelper.logout(activity)
}
