/*
 * Keeps one repeating alarm per prayer key in step with "H:M" start times, and records the
 * key-to-alarm mapping as a JSON list of AlarmPrefs under Keys.KEY_ALARM. The public createAlarm
 * handles a batch of items and enableDisableAlarm handles a single key. Both read any stored label
 * (the batch path also reads the stored flags) and pass to createEditAlarm. createEditAlarm
 * applies the per-key time adjustment, creates or updates the alarm through IAlarmsManager, and
 * rewrites the whole JSON list. setAlarm shows a ringtone sheet, and the choice made there enables
 * or disables the alarm and saves per-key tone and status strings.
 */
package com.zennorex.alarm.scheduleSalatTime

import android.content.Context
import android.media.RingtoneManager
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.melvolio.alarm.alarm.interfaces.IAlarmsManager
import com.melvolio.alarm.alarm.model.AlarmTone
import com.melvolio.alarm.alarm.model.DaysOfWeek
import com.melvolio.alarm.alarm.presenter.AlarmParams
import com.melvolio.alarm.alarm.presenter.RingtoneBottomSheetDialogFragment
import com.melvolio.alarm.alarm.util.AlarmPrefs
import com.zennorex.alarm.util.Keys
import com.melvolio.alarm.alarm.util.AlarmUtils as Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvolio.alarm.alarm.model.NamazItem
import com.melvolio.alarm.utils.constants.Constants
import com.utils.listeners.DataPassListener
import com.melvolio.alarm.utils.listeners.StringPassListener
import org.koin.core.context.KoinContextHandler

/**
 * Holds only the context; the alarms manager is resolved lazily on first create or edit.
 */
class SalatAlarmHelper(val context: Context) {
    /**
     * A null list does nothing, and items whose key has no entry or a blank time in startTimes are
     * skipped. Stored label, enabled, vibrate and tone override the defaults; a new key otherwise
     * gets a disabled, non-vibrating alarm with an empty tone.
     */
    fun createAlarm(
        namazItems: ArrayList<NamazItem>?,
        startTimes: HashMap<String, String>
    ) {
        val alarmValJson = Utils.getString(context, Keys.KEY_ALARM)
        Log.d("DREG_ALARM", "alarmValJson: $alarmValJson")
        // An empty or null stored string yields an empty list; otherwise Gson parses the stored
        // list.
        val alarmPref = if (TextUtils.isEmpty(alarmValJson)) ArrayList<AlarmPrefs>() else {
            val type = object : TypeToken<List<AlarmPrefs>>() {

            }.type!!
            Gson().fromJson<List<AlarmPrefs>>(alarmValJson, type)
        }
        namazItems?.forEach {
            val startTime = startTimes[it.key]
            val alarmTitle =
                com.melvolio.core_module.Utils.getLocalizationOf(context, it.key)
            if(!startTime.isNullOrBlank()){
                Log.d("DREG_TIME", startTime.toString())
                // The time must have a colon and numeric parts, e.g. "05:07" gives hour 5 and
                // minute 7; otherwise indexing or toInt throws.
                val timeComps = startTime.split(":")
                val hour_ = timeComps[0].toInt()
                val minute_ = timeComps[1].toInt()
                var defaultTitle = "${alarmTitle} ${com.melvolio.core_module.Utils.getLocalizationOf(context, "alarm")}"
                var isEnabled = false
                var isVibrate = false
                var alarmTone = ""
                if (!TextUtils.isEmpty(alarmValJson)) {
                    // The raw substring check only gates the scan, and exact key equality selects
                    // the entry; if several match, the last one wins.
                    if (alarmValJson?.contains(it.key) == true) {
                        alarmPref.forEach {alarmPrefs ->
                            if (alarmPrefs.key == it.key) {
                                defaultTitle = alarmPrefs.label
                                isEnabled = alarmPrefs.isEnabled
                                isVibrate = alarmPrefs.isVibrate
                                alarmTone = alarmPrefs.alarmTone ?: ""
                            }
                        }
                    }
                }
                createEditAlarm(
                    hour_, minute_, it.key, defaultTitle,
                    isEnabled,
                    isVibrate, alarmTone
                )
            }
        }
    }

    /**
     * Only the label comes from storage; vibrate is always passed as true, and enabled and tone
     * come from the caller. A blank or null start time does nothing.
     */
    fun enableDisableAlarm(key: String,
                           startTime: String?, isEnabled: Boolean, alarmTone: String = "") {
        val alarmTitle =
            com.melvolio.core_module.Utils.getLocalizationOf(context, key)
        if(!startTime.isNullOrBlank()){
            Log.d("DREG_TIME", startTime.toString())
            val timeComps = startTime.split(":")
            val hour_ = timeComps[0].toInt()
            val minute_ = timeComps[1].toInt()
            var defaultTitle = "${alarmTitle} ${com.melvolio.core_module.Utils.getLocalizationOf(context, "alarm")}"
            val alarmValJson = Utils.getString(context, Keys.KEY_ALARM)
            val alarmPref = if (TextUtils.isEmpty(alarmValJson)) ArrayList<AlarmPrefs>() else {
                val type = object : TypeToken<List<AlarmPrefs>>() {}.type!!
                Gson().fromJson<List<AlarmPrefs>>(alarmValJson, type)
            }
            if (!TextUtils.isEmpty(alarmValJson)) {
                if (alarmValJson?.contains(key) == true) {
                    alarmPref.forEach {alarmPrefs ->
                        if (alarmPrefs.key == key) {
                            defaultTitle = alarmPrefs.label
                        }
                    }
                }
            }
            createEditAlarm(
                hour_, minute_, key, defaultTitle,
                isEnabled,
                true, alarmTone
            )
        }
    }

    /**
     * The sheet is cancelable, so dismissing it without a choice runs no callback and changes
     * nothing.
     */
    fun setAlarm(
        activity: AppCompatActivity,
        fragmentManager: FragmentManager,
        namazItem: NamazItem, startTime: String?, endTime: String?,
        dataPassListener: DataPassListener<Boolean>? = null
    ) {
        val bottomSheetFragment = RingtoneBottomSheetDialogFragment(
            AlarmParams(activity, startTime, endTime, namazItem, null, object : StringPassListener {
                override fun getString(data: String) {
                    // Status is stored as "yes"/"no" under "is_<key>_alarm_set", and the tone goes
                    // under "alarmtone_<key>".
                    val key = "is_" + namazItem.key + "_alarm_set"
                    if (data != Constants.SELECT_NONE) {
                        // The alarm is updated before the preferences are written and before the
                        // listener hears true.
                        enableDisableAlarm(namazItem.key, startTime, true, data!!)
                        Utils.putString(context, "alarmtone_" + namazItem.key, data)
                        Utils.putString(context, key, "yes")
                        dataPassListener?.data(true)
                    } else {
                        Utils.putString(context, key, "no")
                        Utils.putString(context, "alarmtone_" + namazItem.key, Constants.SELECT_NONE)
                        // Disabling passes the default empty tone rather than the previous choice.
                        enableDisableAlarm(namazItem.key, startTime, false)
                        dataPassListener?.data(false)
                    }
                }
            })
        )
        bottomSheetFragment.isCancelable = true
        bottomSheetFragment.show(fragmentManager, bottomSheetFragment.tag)
    }

    private fun createEditAlarm(
        hour_: Int,
        minute_: Int,
        key: String,
        defaultTitle: String,
        isEnable: Boolean,
        isVibrate: Boolean,
        alarmTone: String = ""
    ) {
        // Copies are made because the adjustment below reassigns the hour and minute.
        var hour = hour_
        var minute = minute_
        val alarmValJson = Utils.getString(context, Keys.KEY_ALARM)
        Log.d("DREG_ALARM", "alarmValJson: $alarmValJson")
        var alarmPref = if (TextUtils.isEmpty(alarmValJson)) mutableListOf<AlarmPrefs>() else {
            val type = object : TypeToken<MutableList<AlarmPrefs>>() {}.type!!
            Gson().fromJson<MutableList<AlarmPrefs>>(alarmValJson, type)
        }
        // "Already created" means the key text appears anywhere in the stored JSON.
        val isAlarmAlreadyCreated =
            !TextUtils.isEmpty(alarmValJson) && alarmValJson?.contains(key) == true
        var alarmId = -1
        // stored per-prayer "h:m" adjustment added on top of the given time
        val adjustVal = Utils.getString(context, key + Constants.KEY_ADJUST_TIME)?.ifEmpty { "0:0" }
        // An empty stored adjustment becomes "0:0", while a null one skips the shift entirely.
        if (adjustVal?.isNotEmpty() == true) {
            val adjustValComps = adjustVal.split(":")
            hour += adjustValComps[0].toInt()
            minute += adjustValComps[1].toInt()
            // Wraps into 0..1439 even when negative. For example, 23:50 with "0:20" gives
            // 1430+20=1450, and 1450%1440=10, so 00:10. Likewise 00:10 with "0:-30" gives -20, and
            // (-20+1440)%1440=1420, so 23:40.
            val totalMinutes = ((hour * 60 + minute) % (24 * 60) + 24 * 60) % (24 * 60)
            hour = totalMinutes / 60
            minute = totalMinutes % 60
        }
        // A new alarm gets its id from the manager, is edited at once, and its entry is appended.
        if (!isAlarmAlreadyCreated) {
            alarmId = createAlarm()
            editAlarm(alarmId, hour, minute, defaultTitle, isEnable, isVibrate, alarmTone)
            alarmPref.add(AlarmPrefs(alarmId, key, defaultTitle, isEnable, isVibrate).apply {
                this.alarmTone = alarmTone
            })
        } else {
            // Each matching entry is replaced with fresh values but keeps its id. If the substring
            // matched yet no entry has this key, alarmId stays -1 and no alarm is edited.
            alarmPref.forEachIndexed { index, alarmPrefs ->
                if (alarmPrefs.key == key) {
                    alarmId = alarmPrefs.id
                    alarmPref[index] = AlarmPrefs(alarmId, key, defaultTitle, isEnable, isVibrate).apply {
                        this.alarmTone = alarmTone
                    }
                }
            }
            if (alarmId != -1) {
                editAlarm(alarmId, hour, minute, defaultTitle, isEnable, isVibrate, alarmTone)
            }
        }
        // The full list is written back, replacing the previous stored value.
        val json = Gson().toJson(alarmPref)
        Utils.putString(context, Keys.KEY_ALARM, json!!)
    }

    /**
     * The tone is resolved before the alarm is edited.
     */
    private fun editAlarm(
        alarmId: Int,
        hour_: Int,
        minute_: Int,
        label: String,
        isEnable: Boolean,
        isVibrate: Boolean,
        alarmTone: String = ""
    ) {
        var label1 = Utils.replaceAlarmName(alarmTone)
        var assetTonePath: String
        // A blank name maps to the bundled azan_short.mp3 file path.
        if (label1.isBlank()) {
            assetTonePath = Utils.run { context.getAlarmFile("azan_short.mp3") }.absolutePath
        }else{
            // "default", in any case, maps to the system default alarm URI.
            if(label1.equals("default", true)){
                assetTonePath = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString()
            }else{
                val filePath = try {
                     Utils.run { context.getAlarmFile(label1) }.absolutePath
                } catch (e: Exception) {
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString()
                }
                assetTonePath = filePath
            }
        }
        Log.d("DREG", "assetTonePath: $assetTonePath")
        // A resolved string equal to the default URI becomes AlarmTone.Default, and any file path
        // becomes AlarmTone.Sound.
        val alarmTone = if (assetTonePath == RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString()) {
            AlarmTone.Default()
        } else {
            AlarmTone.Sound(assetTonePath)
        }
        // If no alarm exists with this id, the edit is skipped and the stored prefs are still
        // saved by the caller.
        val alarm = alarms.getAlarm(alarmId)
        alarm?.edit {
            // Each edit clears snooze, so the new time takes effect without a pending snooze.
            it.copy(
                isEnabled = isEnable,
                hour = hour_,
                minute = minute_,
                isSnoozed = false,
                // 127: all seven days of the week
                daysOfWeek = DaysOfWeek(127),
                label = label,
                isVibrate = isVibrate,
                alarmTone = alarmTone
            )
        }
    }


    /**
     * This is fetched from the global Koin context, so Koin must be started before any create or
     * edit runs.
     */
    private val alarms: IAlarmsManager by lazy { KoinContextHandler.get().get<IAlarmsManager>() }
    /**
     * Returns the id of a freshly created alarm, which createEditAlarm then stores in the prefs
     * list.
     */
    private fun createAlarm(): Int {
        val alarm = alarms.createNewAlarm()
        return alarm.id
    }

}
