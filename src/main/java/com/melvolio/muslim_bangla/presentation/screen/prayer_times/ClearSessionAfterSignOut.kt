/*
 * Tears down a session after sign-out: stops token refresh, then clears stored preferences with
 * the session-expired message from resources.
 */
package com.melvolio.muslim_bangla.presentation.screen.prayer_times

import com.melvolio.salattime.PrayerTimesActivity
import com.melvolio.R
import com.melvolio.authentication.afterSignOutClearPref
import com.melvolio.core_module.getResString
import com.melvolio.core_module.sign_in_helper.token_scheduler.TokenRefreshManager

internal suspend fun clearSessionAfterSignOut(activity: PrayerTimesActivity) {
    // Stop the token refresh scheduler
    runCatching { TokenRefreshManager.stop() }

    // Clear local prefs
    val activityResString = activity.getResString(R.string.session_expired)
    // Reached even if stopping the scheduler threw, since runCatching swallows that failure.
    activity.afterSignOutClearPref(activityResString)
}
