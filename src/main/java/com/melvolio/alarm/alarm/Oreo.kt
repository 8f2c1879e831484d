/*
 * Creates the alarm notification channel on Android O and later, and reports whether the device
 * runs Android S or later.
 */
@file:JvmName("OreoKt")

package com.melvolio.alarm.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

const val CHANNEL_ID_ALARM = "alarm_channel"

/** Creates the channel that fired alarms post their notification in. */
fun Context.createNotificationChannels() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val channel = NotificationChannel(CHANNEL_ID_ALARM, "Alarm", NotificationManager.IMPORTANCE_HIGH)
    // The channel makes no sound of its own, because AlertService plays the alarm's sound.
    channel.setSound(null, null)
    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
}

fun isS(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
