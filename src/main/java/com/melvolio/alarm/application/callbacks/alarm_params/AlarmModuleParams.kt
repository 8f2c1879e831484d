/*
 * Holder for callbacks that the host supplies. Any property left null makes the matching top-level
 * helper return null or do nothing.
 */
package com.melvolio.alarm.application.callbacks.alarm_params

class AlarmModuleParams {
    var currentActivity: CurrentActivity? = null
    var prayerInfoScreen: PrayerInfoScreen? = null
    var namazItemCallback: NamazItemCallback? = null
    var ringtoneItemCallback: RingtoneItemCallback? = null
    var prayerTimeHashmapData: PrayerTimeHashmapData? = null
}
