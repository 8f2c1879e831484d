/*
 * Schedules, cancels and tracks do-not-disturb windows. Each Dnd gets two exact RTC_WAKEUP alarms,
 * broadcast to DndReceiver at the start and to DndCancelReceiver at the end, keyed by the
 * identifier's startCode and endCode. Scheduled Dnds are upserted into a saved list through
 * SharedPrefUtils, and schedulePeriodicDnd enqueues an hourly unique DndRescheduleWorker named by
 * the uid. Whether a Dnd is active is read back by looking up its PendingIntents, so cancelling
 * must cancel those intents as well. After every schedule or cancel, the saved list is mapped to
 * DndStatus values and posted to dndStatusLivedata.
 */
package com.melvolio.alarm.do_not_disturb

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.melvolio.alarm.alarm.presenter.DndIdentifier
import com.melvolio.alarm.do_not_disturb.dnd.Dnd
import com.melvolio.alarm.do_not_disturb.dnd.DndStatus
import com.melvolio.alarm.do_not_disturb.dnd.Identifier
import com.melvolio.alarm.do_not_disturb.receiver.DndCancelReceiver
import com.melvolio.alarm.do_not_disturb.receiver.DndReceiver
import com.melvolio.alarm.do_not_disturb.receiver.DndRescheduleWorker
import com.melvolio.alarm.do_not_disturb.receiver.IgniteReceiver
import com.melvolio.alarm.do_not_disturb.utils.NotificationUtils
import com.melvolio.alarm.do_not_disturb.utils.SharedPrefUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * One instance is shared through getInstance; the constructor's context only fetches system
 * services and feeds init, and is not kept in a field.
 */
class DndManager private constructor(context: Context) {
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val workManager = WorkManager.getInstance(context)

    /**
     * Starts empty, is filled synchronously in init, then refreshed by updateStatus; each
     * DndStatus pairs a saved Dnd with its isActive result.
     */
    val dndStatusLivedata = MutableLiveData<List<DndStatus>>(emptyList())

    init {
        Log.d(TAG_ROUTE, "init: called")
        // The three receivers are forced to the enabled state so the alarm broadcasts can reach
        // them; DONT_KILL_APP keeps the running process alive while the setting changes.
        enableComponent(ComponentName(context, DndReceiver::class.java), context)
        enableComponent(ComponentName(context, DndCancelReceiver::class.java), context)
        enableComponent(ComponentName(context, IgniteReceiver::class.java), context)
        val dndStatuses = getDndList(context).map {
            DndStatus(it, isActive(context, it))
        }
        // setValue must run on the main thread, so the first getInstance call has to happen there;
        // updateStatus uses postValue instead.
        dndStatusLivedata.value = dndStatuses
        Log.d(TAG, "dndLive: $dndStatuses")
    }

    private fun enableComponent(name: ComponentName, context: Context) {
        context.packageManager.setComponentEnabledSetting(
            name,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Any exception from the policy-access query counts as not granted.
     */
    val isPermissionGranted: Boolean
        get() = try {
            notificationManager.isNotificationPolicyAccessGranted
        } catch (ex: Exception) {
            false
        }

    fun getDndPermission(context: Context): Boolean {
        Log.d(TAG_ROUTE, "getDndPermission: called")
        // When access is missing, the notification-policy access screen is opened and false is
        // returned at once; the caller has to check again after the user returns.
        if (!isPermissionGranted) {
            ContextCompat.startActivity(context, Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"), null)
            return false
        }
        return true
    }

    /**
     * This function is used to schedule multiple Dnd
     *
     * @param context
     * @param dndList list of DND to schedule
     */
    fun scheduleMultipleDnd(context: Context, dndList: List<Dnd>) {
        Log.d(TAG_ROUTE, "scheduleMultipleDnd: ${dndList.size}")
        for (dnd in dndList) {
            scheduleDND(context, dnd)
        }
    }


    /**
     * This function is used to schedule the one time dnd
     * note this dnd would not be postponed
     * if you want to get this dnd postponed
     * use [schedulePeriodicDnd]
     *
     * @param context
     * @param dnd Dnd model
     */
    fun scheduleDND(context: Context, dnd: Dnd) {
        Log.d(TAG_ROUTE, "scheduleDND: $dnd")
        // Both dates are anchored on today's end time: once it has passed, start and end move to
        // tomorrow; otherwise both stay on today, even a start already in the past, which
        // AlarmManager fires at once. Example: a 09:00–10:00 window at 11:00 gives tomorrow
        // 09:00–10:00; at 09:30 it gives today 09:00, firing immediately, and 10:00.
        var startingDate = if (Date().after(dnd.endTime.todayTime)) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = dnd.startTime.todayTime.time
            calendar.add(Calendar.DATE, 1)
            calendar.time
        } else {
            dnd.startTime.todayTime
        }

        Log.d(TAG, "scheduleDND starting: ${dnd.startTime}")
        val endingDate = if (Date().after(dnd.endTime.todayTime)) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = dnd.endTime.todayTime.time
            calendar.add(Calendar.DATE, 1)
            calendar.time
        } else {
            dnd.endTime.todayTime
        }.let {
            // a window that crosses midnight keeps this end and starts on the day before it
            if (it.before(startingDate)) {
                // Example: 22:00–06:00 at 05:00 first gives today 22:00 and today 06:00; the end
                // is earlier, so the start becomes yesterday 22:00 and fires at once, with the end
                // at 06:00. At 23:00 the start goes from tomorrow back to today 22:00.
                val calendar = Calendar.getInstance()
                calendar.time = startingDate
                calendar.add(Calendar.DATE, -1)
                startingDate = calendar.time
            }
            // an end within 15 minutes of the start is moved to 17 minutes after the start
            if (startingDate.time + 15 * 60000L >= it.time)
                // Example: 09:00–09:10 ends at 09:17, 09:00–09:15 also ends at 09:17 because the
                // test uses >=, and 09:00–09:16 keeps 09:16.
                Date(startingDate.time + 17 * 60000L)
            else it
        }
        Log.d(TAG, "scheduleDND ending: ${dnd.endTime}")


        // FLAG_UPDATE_CURRENT reuses any PendingIntent with the same request code and receiver and
        // replaces its extras, so rescheduling an identifier overwrites its alarms instead of
        // adding more.
        val pendingIntentForStarting = PendingIntent.getBroadcast(
            context,
            dnd.identifier.startCode,
            getStartingIntent(context, dnd),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Setting an alarm with an equal PendingIntent replaces the earlier one; the alarm may
        // fire while the device is idle.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP, startingDate.time, pendingIntentForStarting
        )

        val pendingIntentForEnding = PendingIntent.getBroadcast(
            context,
            dnd.identifier.endCode,
            getEndingIntent(context, dnd),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP, endingDate.time, pendingIntentForEnding
        )
        // Saving comes before updateStatus so the posted statuses include this Dnd and see its new
        // PendingIntents.
        saveToSharedPref(context, dnd)
        updateStatus(context)
    }


    /**
     * Cancels identifiers from DndIdentifier.identifiers that still have a live PendingIntent but
     * no saved Dnd with the same uid; the identifier overload leaves the saved list and mute state
     * untouched.
     */
    fun cancelDndIfDndIsNotExistsInPrefs(context: Context) {
        val exitingIdsInPrefs = getDndList(context).map { it.identifier.uid }
        DndIdentifier.identifiers.filter {
            !exitingIdsInPrefs.contains(it.uid)
        }.filter {
            isActive(context, it)
        }.forEach {
            cancelDND(context, it)
        }
    }


    /**
     * This function is used to reschedule the all previously saved DND
     *
     * @param context
     */
    fun reScheduleSavedDndList(context: Context) {
        Log.d(TAG_ROUTE, "reScheduleSavedDndList: called")
        // Delegates the whole saved list, so every saved Dnd is re-registered as periodic.
        reScheduleSavedDndList(context, getDndList(context))
    }

    /**
     * This function is used to reschedule the all previously saved DND
     *
     * @param context
     */
    fun reScheduleSavedDndList(context: Context, dndList: List<Dnd>) {
        Log.d(TAG_ROUTE, "reScheduleSavedDndList: ${dndList.size}")
        for (dnd in dndList) {
            schedulePeriodicDnd(context, dnd)
        }
    }

    /**
     * This function is used to register the dnd as periodic (i.e reScheduled)
     *
     * @param context
     * @param dnd Dnd model
     */
    fun schedulePeriodicDnd(context: Context, dnd: Dnd) {
        Log.d(TAG_ROUTE, "schedulePeriodicDnd: $dnd")
        Log.d(TAG, "scheduling periodic $dnd")
        // No alarm is set here, only the worker. The enqueue must follow the cancel, because
        // cancelDND also cancels unique work named by the uid and would remove the new request if
        // run afterwards.
        cancelDND(context, dnd)
        enqueueToWorkManager(dnd)
    }

    /**
     * This function is used to cancel the Dnd
     *
     * @param context
     * @param identifier Dnd identifier
     */
    @Deprecated("use new one")
    fun cancelDND(context: Context, identifier: Identifier, removePermanently: Boolean = false) {
        Log.d(TAG_ROUTE, "cancelDND: $identifier")
        val startingIntent = Intent(context.applicationContext, DndReceiver::class.java)
        val endingIntent = Intent(context.applicationContext, DndCancelReceiver::class.java)

        // FLAG_NO_CREATE returns null instead of creating an intent; matching ignores extras, so
        // these bare intents still find the scheduled ones by request code and receiver.
        val startingPending = PendingIntent.getBroadcast(
            context.applicationContext,
            identifier.startCode,
            startingIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        )
        startingPending?.let {
            alarmManager.cancel(it)
            // Cancelling the PendingIntent itself, not only the alarm, is what makes isActive
            // return false afterwards.
            it.cancel()
            Log.d(TAG, "cancelDND: $it")
        }

        val endingPending = PendingIntent.getBroadcast(
            context.applicationContext,
            identifier.endCode,
            endingIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        )
        endingPending?.let {
            alarmManager.cancel(it)
            it.cancel()
            Log.d(TAG, "cancelDND: $it")
        }
        // Also stops the periodic work under the uid; removePermanently additionally drops the Dnd
        // from the saved list.
        workManager.cancelUniqueWork(identifier.uid)
        if (removePermanently)
            deleteFromSharedPref(context, identifier)
        Log.d(TAG, "canceled ${identifier.uid}")
        updateStatus(context)
    }


    /**
     * This function is used to cancel the Dnd
     *
     * @param context
     * @param dnd Dnd model
     */
    fun cancelDND(context: Context, dnd: Dnd, removePermanently: Boolean = false) {
        Log.d(TAG_ROUTE, "cancelDND: $dnd")
        val identifier = dnd.identifier
        val startingIntent = Intent(context.applicationContext, DndReceiver::class.java)
        val endingIntent = Intent(context.applicationContext, DndCancelReceiver::class.java)

        val startingPending = PendingIntent.getBroadcast(
            context.applicationContext,
            identifier.startCode,
            startingIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        )
        startingPending?.let {
            alarmManager.cancel(it)
            it.cancel()
            Log.d(TAG, "cancelDND: $it")
        }

        val endingPending = PendingIntent.getBroadcast(
            context.applicationContext,
            identifier.endCode,
            endingIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        )
        endingPending?.let {
            alarmManager.cancel(it)
            it.cancel()
            Log.d(TAG, "cancelDND: $it")
        }

        // unMute is called only when today's end time has already passed; cancelling before that
        // skips it, unlike the identifier overload, which never calls it.
        if (Date().after(dnd.endTime.todayTime)) {
            NotificationUtils(
                context, notificationManager
            ).unMute()
        }
        workManager.cancelUniqueWork(identifier.uid)
        if (removePermanently)
            deleteFromSharedPref(context, identifier)
        Log.d(TAG, "canceled $dnd")
        updateStatus(context)
    }

    /**
     * This function is used to get the Saved Dnd
     *
     * @param context
     */
    fun getDndList(context: Context): List<Dnd> {
        // Every read goes straight to SharedPrefUtils; nothing is cached here.
        return SharedPrefUtils.getSavedDnd(context)
    }


    /**
     * This function is used to clear the saved dnd which
     * is not active
     *
     * @param context
     */
    fun clearInactiveDnd(context: Context) {
        Log.d(TAG_ROUTE, "clearInactiveDnd: called")
        val savedList = getDndList(context)

        val activeList = savedList.filter {
            isActive(context, it)
        }

        // isActive is queried twice per entry, once per filter. Each inactive Dnd is cancelled
        // with removePermanently, which rewrites the saved list once per entry and posts a status
        // each time.
        val inactiveList = savedList.filter {
            !isActive(context, it)
        }

        for (dnd in inactiveList) {
            cancelDND(context, dnd, true)
        }
        // This final write replaces the per-entry deletions with only the entries whose
        // PendingIntents still exist; with nothing saved, an empty list is stored.
        SharedPrefUtils.saveToSharedPref(context, activeList)
    }


    /**
     * This function is used to check if the dnd is active
     *
     * @param context
     * @param dnd Dnd Model
     * @return
     */
    fun isActive(context: Context, dnd: Dnd): Boolean {
        return isActive(context, dnd.identifier)
    }


    /**
     * This function is used to check if the dnd is active
     *
     * @param context
     * @param identifier Dnd identifier
     * @return
     */
    fun isActive(context: Context, identifier: Identifier): Boolean {
        // Active means either PendingIntent for this identifier still exists, not that an alarm is
        // still due; an intent left uncancelled after its alarm fired still counts.
        val startingIntent = Intent(context.applicationContext, DndReceiver::class.java)
        val startingPending = PendingIntent.getBroadcast(
            context.applicationContext,
            identifier.startCode,
            startingIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        )


        val endingIntent = Intent(context.applicationContext, DndCancelReceiver::class.java)

        val endingPending = PendingIntent.getBroadcast(
            context.applicationContext,
            identifier.endCode,
            endingIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        )

        Log.d(TAG, "isActive: $startingPending $endingPending")
        // Example: after cancelDND both lookups give null and the result is false; if only the
        // ending intent remains, it is still true.
        return startingPending != null || endingPending != null
    }


    private fun getStartingIntent(context: Context, dnd: Dnd): Intent {
        Log.d(TAG_ROUTE, "getStartingIntent: $dnd")
        // The message formats today's start and end in the locale's short time style, whatever
        // date the alarm was actually set for.
        return Intent(context.applicationContext, DndReceiver::class.java)
            .putExtra("com.dnd.extraNotificationID", dnd.identifier.startCode)
            .putExtra("com.dnd.extraNotificationTitle", dnd.title).putExtra(
                "com.dnd.extraNotificationMsg",
                "Phone will remain silent from "
                        + "${
                    SimpleDateFormat.getTimeInstance(
                        SimpleDateFormat.SHORT
                    ).format(dnd.startTime.todayTime)
                } to ${
                    SimpleDateFormat.getTimeInstance(
                        SimpleDateFormat.SHORT
                    ).format(dnd.endTime.todayTime)
                }",
            )
    }


    private fun getEndingIntent(context: Context, dnd: Dnd): Intent {
        Log.d(TAG_ROUTE, "getEndingIntent: $dnd")
        return Intent(context.applicationContext, DndCancelReceiver::class.java).putExtra(
            "com.melvolio.dnd.EXTRA_NOTIFICATION_ID", dnd.identifier.startCode
        )
    }

    /**
     * postValue lets this run off the main thread; several posts before the main thread runs
     * deliver only the latest list.
     */
    private fun updateStatus(context: Context) {
        Log.d(TAG_ROUTE, "updateStatus: called")
        val dndList = getDndList(context)
        val dndStatuses = dndList.map {
            DndStatus(it, isActive(context, it))
        }
        dndStatusLivedata.postValue(dndStatuses)
    }

    /**
     * This function is used to delete the dnd from the preference
     *
     * @param context
     * @param identifier Dnd identifier
     */
    private fun deleteFromSharedPref(context: Context, identifier: Identifier) {
        Log.d(TAG_ROUTE, "deleteFromSharedPref: $identifier")
        // Removes every entry with this uid, so duplicates go together; an unknown uid leaves the
        // list as it was, but it is still written back.
        val savedList = SharedPrefUtils.getSavedDnd(context).toMutableList()
        savedList.removeAll { it.identifier.uid == identifier.uid }
        SharedPrefUtils.saveToSharedPref(context, savedList)
    }

    /**
     * This function is used to save or update the Dnd
     *
     * @param context
     * @param dnd Dnd model
     */
    private fun saveToSharedPref(context: Context, dnd: Dnd) {
        Log.d(TAG_ROUTE, "saveToSharedPref: $dnd")
        val savedList = SharedPrefUtils.getSavedDnd(context).toMutableList()
        // Upsert keyed by uid: a matching entry is replaced in place, otherwise the Dnd is
        // appended.
        val index = savedList.indexOfFirst { it.identifier.uid == dnd.identifier.uid }
        if (index != -1) {
            savedList[index] = dnd
        } else {
            savedList.add(dnd)
        }
        SharedPrefUtils.saveToSharedPref(context, savedList)
    }

    private fun getWorkRequest(dnd: Dnd): PeriodicWorkRequest {
        Log.d(TAG_ROUTE, "getWorkRequest: $dnd")
        val workData = workDataOf(
            "com.melvolio.dnd.EXTRA_DND" to dnd.serialize()
        )

        // One-hour period; the worker receives the serialized Dnd as input, and the shared tag
        // lets all DND work be addressed together.
        return PeriodicWorkRequestBuilder<DndRescheduleWorker>(
            1, TimeUnit.HOURS
        ).addTag(DND_WORK_GROUP_REQUEST_TAG).setInputData(workData).build()
    }

    internal fun enqueueToWorkManager(dnd: Dnd) {
        Log.d(TAG_ROUTE, "enqueueToWorkManager: $dnd")
        // REPLACE under the uid's unique name means enqueuing the same Dnd again swaps its request
        // instead of adding a second one.
        workManager.enqueueUniquePeriodicWork(
            dnd.identifier.uid,
            ExistingPeriodicWorkPolicy.REPLACE,
            getWorkRequest(dnd)
        )
    }


    companion object {
        private var dndManager: DndManager? = null
        const val DND_WORK_GROUP_REQUEST_TAG = "dndWorkGroupRequestTag"
        /**
         * Creates the instance on the first call and returns it afterwards; contexts passed later
         * are ignored.
         */
        fun getInstance(context: Context) : DndManager{
            if (dndManager == null) {
                dndManager = DndManager(context)
            }
            return dndManager!!
        }

    }
}
