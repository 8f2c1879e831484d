/*
 * Keeps the prayer times screen current by reacting to clock and screen broadcasts. One receiver
 * listens for screen on and off at all times, and for minute ticks and clock changes only while
 * the screen is interactive. Every broadcast it gets goes through onStartCommand, the same path as
 * start commands. Screen-off drops the tick registrations and screen-on restores them, so no
 * per-minute work runs while the screen is dark.
 */
package com.melvolio.salattime

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.salattime.PrayerTimesActivity
import com.melvolio.core_module.isActivityActive

class PrayerService : Service() {

    private lateinit var mScreenOnOffFilter: IntentFilter
    private lateinit var mTimeTickFilter: IntentFilter
    private lateinit var mTimeChangedFilter: IntentFilter

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        mScreenOnOffFilter = IntentFilter()
        mScreenOnOffFilter.addAction(Intent.ACTION_SCREEN_OFF)
        mScreenOnOffFilter.addAction(Intent.ACTION_SCREEN_ON)
        try {
            registerReceiver(mBroadcastReceiver, mScreenOnOffFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mTimeChangedFilter = IntentFilter()
        mTimeChangedFilter.addAction(Intent.ACTION_TIME_CHANGED)

        mTimeTickFilter = IntentFilter()
        mTimeTickFilter.addAction(Intent.ACTION_TIME_TICK)

        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Matches the screen-off state: with the screen off at creation, ticks and clock changes
        // are registered only later, on screen-on.
        if (pm.isInteractive) {
            try {
                registerReceiver(mBroadcastReceiver, mTimeTickFilter)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                registerReceiver(mBroadcastReceiver, mTimeChangedFilter)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // A null intent, as on a sticky restart, is treated as a minute tick and refreshes the
        // menu.
        val action = intent?.action ?: Intent.ACTION_TIME_TICK
        when (action) {
            "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED" -> return START_STICKY
            Intent.ACTION_DATE_CHANGED -> return START_STICKY
            Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIME_TICK, Intent.ACTION_USER_PRESENT -> updatePrayerTime()
            Intent.ACTION_SCREEN_ON -> {
                try {
                    // Unregistering drops every filter of the receiver at once; the catch covers a
                    // receiver that is not registered.
                    unregisterReceiver(mBroadcastReceiver)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    registerReceiver(mBroadcastReceiver, mScreenOnOffFilter)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    registerReceiver(mBroadcastReceiver, mTimeTickFilter)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    registerReceiver(mBroadcastReceiver, mTimeChangedFilter)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Intent.ACTION_SCREEN_OFF -> {
                try {
                    // Only the screen filter is kept, so a later ACTION_SCREEN_ON can restore the
                    // minute ticks.
                    unregisterReceiver(mBroadcastReceiver)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    registerReceiver(mBroadcastReceiver, mScreenOnOffFilter)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> updatePrayerTime()
        }

        return START_STICKY
    }

    /**
     * Initialized at construction, before the system calls onCreate, so the receiver exists when
     * onCreate registers it.
     */
    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The return value of onStartCommand is ignored here.
            onStartCommand(intent, 0, 0)
        }
    }

    /**
     * The intent is assigned before startService runs, so it is returned even if startService
     * throws; in that case the menu is refreshed once directly.
     */
    fun start(pActivity: PrayerTimesActivity): Intent? {
        var intent: Intent? = null

        Log.d("PRAYER_SERVICE", "start")
        try {
            Log.d("PRAYER_SERVICE", "start try 1")
            intent = Intent(pActivity, PrayerService::class.java)
            pActivity.startService(intent)
            Log.d("PRAYER_SERVICE", "start try 2")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("PRAYER_SERVICE", "start catch: $e")
            pActivity.expandNamazTimeMenu()
        }
        return intent
    }

    fun stop(pActivity: PrayerTimesActivity, intent: Intent?) {

        Log.d("PRAYER_SERVICE", "stop")
        try {
            Log.d("PRAYER_SERVICE", "stop try 1")
            // A null intent means no start succeeded in building one, so there is nothing to stop.
            if (intent != null) {
                Log.d("PRAYER_SERVICE", "stop try 2")
                pActivity.stopService(intent)
            }
            Log.d("PRAYER_SERVICE", "stop try 3")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("PRAYER_SERVICE", "stop catch: $e")
        }
    }

    /**
     * Reads the activity's static instance, so nothing happens while that screen is missing or
     * inactive. Exceptions are only logged.
     */
    private fun updatePrayerTime() {
        Log.d("PRAYER_SERVICE", "updatePrayerTime 1")
        try {
            Log.d("PRAYER_SERVICE", "updatePrayerTime try 1")
            val prayerActivity = PrayerTimesActivity.instance
            if (prayerActivity != null && prayerActivity.isActivityActive()) {
                Log.d("PRAYER_SERVICE", "updatePrayerTime try 2")
                prayerActivity.isNamazTimeMenuExpanded = false
                prayerActivity.expandNamazTimeMenu()
            }
            Log.d("PRAYER_SERVICE", "updatePrayerTime try 3")
        } catch (e: Exception) {
            Log.d("PRAYER_SERVICE", "updatePrayerTime catch: $e")
        }
    }
}
