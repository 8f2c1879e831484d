/*
 * Host callback asked to show a screen for a NamazItem, which may be null.
 */
package com.melvolio.alarm.application.callbacks.alarm_params

import com.melvolio.alarm.alarm.model.NamazItem

interface PrayerInfoScreen {
    fun showPrayerInfoScreen(namazItem: NamazItem?)
}
