/*
 * Calls a listener once per wall-clock minute while the app has a started activity. start stores
 * the listener and runs scheduleNextMinute, which fires any due minutes and re-arms a one-shot
 * Timer for the next minute boundary. Each callback is posted to the main thread. The lifecycle
 * callbacks, registered by init, count started activities and call stop when the count drops to
 * zero.
 */
package com.melvolio.core_module

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

object MinuteTrigger : Application.ActivityLifecycleCallbacks {

    private var timer: Timer? = null
    private var listener: ((Int) -> Unit)? = null
    private var isRunning = false
    /**
     * -1 means no minute has fired since start or the last stop.
     */
    private var lastMinute: Int = -1
    private val mainHandler = Handler(Looper.getMainLooper())

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun start(onMinuteChanged: (Int) -> Unit) {
        // A second call while running is ignored, so its listener is dropped.
        if (isRunning) return
        listener = onMinuteChanged
        isRunning = true
        scheduleNextMinute()
    }

    private fun scheduleNextMinute() {
        if (!isRunning) return
        val currentTime = Calendar.getInstance()
        val currentMinute = currentTime.get(Calendar.MINUTE)
        val currentSeconds = currentTime.get(Calendar.SECOND)
        val currentMillis = currentTime.get(Calendar.MILLISECOND)

        // Trigger any minutes missed since the last tick
        if (lastMinute != -1 && currentMinute != lastMinute) {
            // Replays skipped minutes modulo 60: lastMinute 58 with current minute 1 fires 59, 0,
            // then 1.
            var m = (lastMinute + 1) % 60
            while (m != currentMinute) {
                triggerMinute(m)
                m = (m + 1) % 60
            }
            triggerMinute(currentMinute)
        } else if (lastMinute != currentMinute) {
            // Reached on the first tick after start or stop, while lastMinute is still -1.
            triggerMinute(currentMinute)
        }

        // At 42.300 seconds this gives (60 - 42) * 1000 - 300 = 17700 ms, landing on the next
        // minute boundary.
        val delayUntilNextMinute = (60 - currentSeconds) * 1000 - currentMillis

        // Cancelling first keeps a single pending Timer when onActivityStarted reschedules while a
        // tick is already queued.
        timer?.cancel()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's own thread, not the main thread.
                    scheduleNextMinute()
                }
            }, delayUntilNextMinute.toLong())
        }
    }

    private fun triggerMinute(minute: Int) {
        lastMinute = minute
        listener?.let {
            // Posting moves the listener call onto the main thread.
            mainHandler.post { it(minute) }
        }
    }

    private fun stop() {
        timer?.cancel()
        timer = null
        isRunning = false
        lastMinute = -1
    }

    // Track foreground/background state
    private var foregroundActivityCount = 0

    override fun onActivityStarted(activity: Activity) {
        foregroundActivityCount++
        if (foregroundActivityCount == 1 && isRunning) {
            // Resume scheduling when app comes to the foreground
            scheduleNextMinute()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // stop clears isRunning, so after the app goes to the background, ticking resumes only
        // through a new start call.
        foregroundActivityCount--
        if (foregroundActivityCount == 0) {
            // Stop ticking when app goes fully to the background
            stop()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
