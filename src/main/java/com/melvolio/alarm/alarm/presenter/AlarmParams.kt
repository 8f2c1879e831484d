/*
 * Groups the values AlarmFragment reads to build its ringtone list and title, including the host
 * activity, the prayer item, the times and the listener.
 */
package com.melvolio.alarm.alarm.presenter

import androidx.appcompat.app.AppCompatActivity
import com.melvolio.alarm.alarm.model.NamazItem
import com.melvolio.alarm.utils.listeners.StringPassListener
import java.io.Serializable

/**
 * The activity, dialog and listener are fields of a Serializable class, so serializing an instance
 * needs those objects to be serializable as well.
 */
data class AlarmParams(
    var activity: AppCompatActivity?,
    var startTime: String?,
    var endTime: String?,
    var namazItem: NamazItem?,
    var ringtoneBottomSheetDialogFragment: RingtoneBottomSheetDialogFragment? = null,
    var stringPassingListener: StringPassListener
) : Serializable
