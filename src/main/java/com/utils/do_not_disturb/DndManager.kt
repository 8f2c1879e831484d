/*
 * Schedules, cancels and tracks do-not-disturb windows. Each window gets two exact alarm
 * broadcasts: a start alarm to DndReceiver and an end alarm to DndCancelReceiver, keyed by the
 * identifier's startCode and endCode. A window counts as active while either pending intent still
 * exists. The list of windows is kept through SharedPrefUtils, and each schedule or cancel
 * re-reads it to refresh dndStatusLivedata. Periodic handling is a unique hourly WorkManager job
 * named by the window's uid, which hands the serialized window to DndRescheduleWorker. Callers get
 * the one instance through getInstance.
 */
package com.utils.do_not_disturb

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.zennorex.alarm.presenter.DndIdentifier
import com.utils.do_not_disturb.dnd.Dnd
import com.utils.do_not_disturb.dnd.DndStatus
import com.utils.do_not_disturb.dnd.Identifier
import com.utils.do_not_disturb.receiver.DndCancelReceiver
import com.utils.do_not_disturb.receiver.DndReceiver
import com.utils.do_not_disturb.receiver.DndRescheduleWorker
import com.utils.do_not_disturb.receiver.IgniteReceiver
import com.utils.do_not_disturb.utils.NotificationUtils
import com.utils.do_not_disturb.utils.SharedPrefUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class DndManager private constructor(context: Context) {

    private val notificationManager: NotificationManager
    private val alarmManager: AlarmManager
    private val workManager: WorkManager
    /**
     * One DndStatus per saved window with its active flag. It starts empty, is set directly in
     * init, and is later posted by updateStatus, so observers receive those updates on the main
     * thread after a delay.
     */
    val dndStatusLivedata = MutableLiveData<List<DndStatus>>(listOf())


    init {
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        workManager = WorkManager.getInstance(context)
        Log.d(TAG_ROUTE, "init: called")
        // Each receiver is switched to the enabled state so the broadcasts set below can reach it;
        // DONT_KILL_APP keeps the running process alive across the change.
        enableComponent(ComponentName(context, DndReceiver::class.java), context)
        enableComponent(ComponentName(context, DndCancelReceiver::class.java), context)
        enableComponent(ComponentName(context, IgniteReceiver::class.java), context)
        val dndLive = getDndList(context).map {
            DndStatus(it, isActive(context, it))
        }
        // setValue must run on the main thread, so the first getInstance call that builds the
        // instance has to come from there.
        dndStatusLivedata.value = dndLive
        Log.d("libDnd","dndLive: $dndLive")
    }

    private fun enableComponent(name: ComponentName, context: Context) {
        context.packageManager.setComponentEnabledSetting(
            name,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

    }

    /**
     * Any exception from the policy-access query is reported as not granted rather than thrown.
     */
    fun isPermissionGranted() = try {
        notificationManager.isNotificationPolicyAccessGranted
    } catch (e: Exception) {
        false
    }

    /**
     * When access is missing, this opens the system's notification-policy access screen and
     * returns false at once without waiting for the user, so callers must check
     * isPermissionGranted again later.
     */
    fun getDndPermission(context: Context): Boolean {
        Log.d(TAG_ROUTE, "getDndPermission: called")
        if (!isPermissionGranted()) {
            ContextCompat.startActivity(
                context, Intent(
                    Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS
                ), null
            )
            return false
        }
        return true
    }

    fun scheduleMultipleDnd(context: Context, dndList: List<Dnd>) {
        Log.d(TAG_ROUTE, "scheduleMultipleDnd: ${dndList.size}")
        dndList.forEach { dnd ->
            scheduleDND(context, dnd)
        }
    }

    fun scheduleDND(context: Context, dnd: Dnd) {
        Log.d(TAG_ROUTE, "scheduleDND: $dnd")
        // Both times are shifted by the same test on today's end time, not the start time.
        // Example: at 10:00 with a 22:00 to 06:00 window, 06:00 has passed, so both move to
        // tomorrow; the midnight check below then brings the start back to today 22:00.
        var starting = if (Date().after(dnd.endTime.todayTime)) {
            Calendar.getInstance().also {
                it.timeInMillis = dnd.startTime.todayTime.time
                it.add(Calendar.DAY_OF_MONTH, 1)
            }.time
        } else {
            dnd.startTime.todayTime
        }
        Log.d(TAG, "scheduleDND starting: ${dnd.startTime}")
        var ending = if (Date().after(dnd.endTime.todayTime)) {
            Calendar.getInstance().also {
                it.timeInMillis = dnd.endTime.todayTime.time
                it.add(Calendar.DAY_OF_MONTH, 1)
            }.time
        } else {
            dnd.endTime.todayTime
        }
        // A window that crosses midnight keeps this end and starts on the day before it
        if (ending.before(starting)) {
            starting = Calendar.getInstance().also {
                it.time = starting
                it.add(Calendar.DAY_OF_MONTH, -1)
            }.time
        }
        // Periods of 15 minutes or less are stretched to 17 minutes after the start
        ending = if (starting.time + (1000 * 60 * 15) >= ending.time) {
            // Example: a start of 09:00 with an end of 09:10 or 09:15 gives an end of 09:17; an
            // end of 09:16 is kept.
            Date(starting.time + (1000 * 60 * 17))
        } else {
            ending
        }
        Log.d(TAG, "scheduleDND ending: ${dnd.endTime}")
        // FLAG_UPDATE_CURRENT reuses a pending intent with the same code and component and
        // replaces its extras. Setting an alarm with an equal pending intent replaces the earlier
        // one, so rescheduling an identifier never doubles its alarms.
        getStartingIntent(context, dnd).let {
            PendingIntent.getBroadcast(
                context, dnd.identifier.startCode, it,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }.also { pi ->
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                starting.time,
                pi
            )
        }
        // The end alarm uses endCode and a different receiver, so it is matched and cancelled
        // separately from the start alarm.
        getEndingIntent(context, dnd).let {
            PendingIntent.getBroadcast(
                context, dnd.identifier.endCode, it,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }.also { pi ->
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                ending.time,
                pi
            )
        }
        // Saving must come before updateStatus, which rebuilds the status list from the saved
        // windows, so the new window shows up in the posted status.
        saveToSharedPref(context, dnd)
        updateStatus(context)
    }

    /**
     * Identifiers known to DndIdentifier whose uid has no saved window, but which still hold live
     * alarms, are cancelled through the identifier overload, which leaves the saved list
     * untouched.
     */
    fun cancelDndIfDndIsNotExistsInPrefs(context: Context) {
        getDndList(context).map { it.identifier.uid }.let { dndList ->
            DndIdentifier.getIdentifiers().filter {
                dndList.contains(it.uid).not()
            }
        }.forEach { id ->
            if (isActive(context, id)) {
                cancelDND(context, id)
            }
        }
    }


    fun reScheduleSavedDndList(context: Context) {
        Log.d(TAG_ROUTE, "reScheduleSavedDndList: called")
        reScheduleSavedDndList(context, getDndList(context))
    }

    fun reScheduleSavedDndList(context: Context, dndList: List<Dnd>) {
        Log.d(TAG_ROUTE, "reScheduleSavedDndList: ${dndList.size}")
        dndList.forEach { dnd -> schedulePeriodicDnd(context, dnd) }
    }

    /**
     * No alarm is set here. Existing alarms and unique work for the window are cleared first, then
     * an hourly job is enqueued; the saved list is kept because removePermanently defaults to
     * false.
     */
    fun schedulePeriodicDnd(context: Context, dnd: Dnd) {
        Log.d(TAG_ROUTE, "schedulePeriodicDnd: $dnd")

        Log.d(TAG, "scheduling periodic $dnd")
        cancelDND(context, dnd)
        enqueueToWorkManager(dnd)
    }

    /**
     * Works from an identifier alone, so unlike the Dnd overload it never calls unMute; the cancel
     * steps are otherwise the same.
     */
    @Deprecated("use new one")
    fun cancelDND(
        context: Context,
        identifier: Identifier,
        removePermanently: Boolean = false
    ) {
        Log.d(TAG_ROUTE, "cancelDND: $identifier")
        val startIntent = Intent(
            context.applicationContext,
            DndReceiver::class.java
        )
        val endingIntent = Intent(
            context.applicationContext,
            DndCancelReceiver::class.java
        )
        // With FLAG_NO_CREATE the lookup returns null when no matching pending intent exists, and
        // the block is skipped. Matching uses the request code and component, not the extras.
        // Calling cancel() on the pending intent as well as the alarm is what makes isActive
        // report false afterwards.
        PendingIntent.getBroadcast(
            context.applicationContext,
            identifier.startCode,
            startIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        )?.let {
            alarmManager.cancel(it)
            it.cancel()
            Log.d(TAG, "cancelDND: $it")
        }

        PendingIntent.getBroadcast(
            context.applicationContext,
            identifier.endCode,
            endingIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        )?.let {
            alarmManager.cancel(it)
            it.cancel()
            Log.d(TAG, "cancelDND: $it")
        }
        workManager.cancelUniqueWork(identifier.uid)
        if (removePermanently) deleteFromSharedPref(context, identifier)
        Log.d(TAG, "canceled ${identifier.uid}")
        updateStatus(context)

    }

    fun cancelDND(context: Context, dnd: Dnd, removePermanently: Boolean = false) {
        Log.d(TAG_ROUTE, "cancelDND: $dnd")
        val identifier = dnd.identifier
        val startIntent = Intent(
            context.applicationContext,
            DndReceiver::class.java
        )
        val endingIntent = Intent(
            context.applicationContext,
            DndCancelReceiver::class.java
        )
        PendingIntent.getBroadcast(
            context.applicationContext,
            identifier.startCode,
            startIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        )?.let {
            alarmManager.cancel(it)
            it.cancel()
            Log.d(TAG, "cancelDND: $it")
        }

        PendingIntent.getBroadcast(
            context.applicationContext,
            identifier.endCode,
            endingIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        )?.let {
            alarmManager.cancel(it)
            it.cancel()
            Log.d(TAG, "cancelDND: $it")
        }
        // unMute runs only when today's end time has already passed; cancelling before the end
        // leaves the current mute state as it is.
        if (Date().after(dnd.endTime.todayTime)) {
            NotificationUtils(context, notificationManager).unMute()
        }
        workManager.cancelUniqueWork(identifier.uid)
        if (removePermanently) deleteFromSharedPref(context, identifier)
        Log.d(TAG, "canceled $dnd")
        updateStatus(context)

    }

    fun getDndList(context: Context): List<Dnd> = SharedPrefUtils.getSavedDnd(context)

    /**
     * Windows are split by isActive. Each inactive one is cancelled and deleted from the saved
     * list one by one, and the final save then writes the active list computed before those
     * deletions.
     */
    fun clearInactiveDnd(context: Context) {
        Log.d(TAG_ROUTE, "clearInactiveDnd: called")
        val existingList = SharedPrefUtils.getSavedDnd(context)
        val activeList = existingList.filter {
            isActive(context, it)
        }

        val inactiveList = existingList.filter {
            isActive(context, it).not()
        }

        inactiveList.forEach { cancelDND(context, it, true) }

        SharedPrefUtils.saveToSharedPref(context, activeList)
    }

    fun isActive(context: Context, dnd: Dnd) = isActive(context, dnd.identifier)

    /**
     * Reports whether either pending intent still exists, which is not the same as an alarm still
     * being queued. Only the explicit cancel() in cancelDND removes them.
     */
    fun isActive(context: Context, identifier: Identifier): Boolean {
        val startIntent = Intent(
            context.applicationContext,
            DndReceiver::class.java
        )
        val pendingStart = PendingIntent.getBroadcast(
            context.applicationContext,
            identifier.startCode,
            startIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        )
        val endingIntent = Intent(
            context.applicationContext,
            DndCancelReceiver::class.java
        )

        val pendingEnd = PendingIntent.getBroadcast(
            context.applicationContext,
            identifier.endCode,
            endingIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        )

        Log.d(TAG, "isActive: $pendingStart $pendingEnd")
        return pendingStart != null || pendingEnd != null
    }

    /**
     * The message uses today's start and end times in the locale's short format, for example "from
     * 10:00 PM to 6:00 AM", whichever day the alarm is set for.
     */
    private fun getStartingIntent(context: Context, dnd: Dnd): Intent {
        Log.d(TAG_ROUTE, "getStartingIntent: $dnd")
        return Intent(
            context.applicationContext,
            DndReceiver::class.java
        ).also {
            val startString = SimpleDateFormat.getTimeInstance(DateFormat.SHORT).format(dnd.startTime.todayTime)
            val endString = SimpleDateFormat.getTimeInstance(DateFormat.SHORT).format(dnd.endTime.todayTime)

            val from = "$startString to $endString"
            it.putExtra(
                "com.dnd.extraNotificationID",
                dnd.identifier.startCode
            )
            it.putExtra(
                "com.dnd.extraNotificationTitle",
                dnd.title
            )
            it.putExtra(
                "com.dnd.extraNotificationMsg",
                "Phone will remain silent from $from"
            )

        }
    }

    /**
     * Carries the start code under its own key, the same number the start intent sends as its
     * notification id.
     */
    private fun getEndingIntent(context: Context, dnd: Dnd): Intent {
        Log.d(TAG_ROUTE, "getEndingIntent: $dnd")

        return Intent(
            context.applicationContext,
            DndCancelReceiver::class.java
        ).also {
            it.putExtra(
                "com.melvolio.dnd.EXTRA_NOTIFICATION_ID",
                dnd.identifier.startCode
            )
        }
    }

    /**
     * postValue lets this run from any thread; the status is rebuilt from the saved list each time
     * rather than patched.
     */
    private fun updateStatus(context: Context) {
        Log.d(TAG_ROUTE, "updateStatus: called")
        dndStatusLivedata.postValue(getDndList(context).map { dnd ->
            DndStatus(dnd, isActive(context, dnd))
        })
    }

    /**
     * Removes every saved window whose uid matches, so duplicates under one uid all go.
     */
    private fun deleteFromSharedPref(context: Context, identifier: Identifier) {
        Log.d(TAG_ROUTE, "deleteFromSharedPref: $identifier")

        val existingDndList = SharedPrefUtils.getSavedDnd(context).toMutableList()
        existingDndList.removeAll { it.identifier.uid == identifier.uid }
        SharedPrefUtils.saveToSharedPref(context, existingDndList)
    }

    /**
     * uid is the key: the first saved window with the same uid is replaced in place, otherwise the
     * window is appended.
     */
    private fun saveToSharedPref(context: Context, dnd: Dnd) {
        Log.d(TAG_ROUTE, "saveToSharedPref: $dnd")

        val existingDndList = SharedPrefUtils.getSavedDnd(context).toMutableList()
        val index = existingDndList.indexOfFirst { it.identifier.uid == dnd.identifier.uid }
        if (index != -1) {
            existingDndList[index] = dnd
        } else existingDndList.add(dnd)
        SharedPrefUtils.saveToSharedPref(context, existingDndList)
    }

    /**
     * An hourly periodic request tagged with the shared group tag, whose input holds the
     * serialized window under a single key.
     */
    private fun getWorkRequest(dnd: Dnd): PeriodicWorkRequest {
        Log.d(TAG_ROUTE, "getWorkRequest: $dnd")
        val data = workDataOf("com.melvolio.dnd.EXTRA_DND" to dnd.serialize())
        return PeriodicWorkRequestBuilder<DndRescheduleWorker>(
            1,
            TimeUnit.HOURS
        ).addTag(DND_WORK_GROUP_REQUEST_TAG).setInputData(data)
            .build()
    }

    /**
     * REPLACE cancels any periodic work already running under this uid and enqueues the new
     * request in its place.
     */
    internal fun enqueueToWorkManager(dnd: Dnd) {
        Log.d(TAG_ROUTE, "enqueueToWorkManager: $dnd")

        workManager.enqueueUniquePeriodicWork(
            dnd.identifier.uid, ExistingPeriodicWorkPolicy.REPLACE,
            getWorkRequest(dnd)
        )
    }


    companion object {
        /**
         * Builds the instance on the first call and returns the same one after; later contexts are
         * not used.
         */
        fun getInstance(context: Context): DndManager {
            if (dndManager == null) {
                dndManager = DndManager(context)
            }
            return dndManager!!
        }

        private var dndManager: DndManager? = null
        /**
         * Every periodic request carries this tag, so WorkManager can address all of them as a
         * group.
         */
        const val DND_WORK_GROUP_REQUEST_TAG = "dndWorkGroupRequestTag"
    }
}
