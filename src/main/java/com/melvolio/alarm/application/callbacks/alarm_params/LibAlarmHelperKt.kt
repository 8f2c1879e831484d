/*
 * Top-level forwarders from the alarm module to the host's callbacks. Each one reads the shared
 * alarmModuleParams slot when it is called and follows a safe-call chain. A missing holder or
 * callback therefore gives null, or no action for goToPrayerInfoScreen, instead of an exception.
 */
@file:JvmName("LibAlarmHelperKt")

package com.melvolio.alarm.application.callbacks.alarm_params

import android.app.Activity

import com.melvolio.alarm.alarm.model.NamazItem
import com.melvolio.alarm.alarm.model.RingtoneItem

fun getCurrentActivity(): Activity? {
    return alarmModuleParams?.currentActivity?.getCurrentActivity()
}

fun goToPrayerInfoScreen(namazItem: NamazItem?) {
    alarmModuleParams?.prayerInfoScreen?.showPrayerInfoScreen(namazItem)
}

fun getAllNamazItems(): ArrayList<NamazItem>? {
    return alarmModuleParams?.namazItemCallback?.getAllNamazItems()
}

fun getRingtoneItems(): ArrayList<RingtoneItem>? {
    return alarmModuleParams?.ringtoneItemCallback?.getRingtoneItems()
}

fun getPrayerTimeHashmapData() : HashMap<String, String>? {
    return alarmModuleParams?.prayerTimeHashmapData?.getPrayerTimeHashmapData()
}
