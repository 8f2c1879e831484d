/*
 * Shows on a prayer row either the time left until the prayer ends or the time since it began,
 * refreshed once a second. setCountDownTimer works out both spans from "HH:mm" strings. It then
 * doubles the row height and starts a CountDownTimer that runs until one minute after the end
 * time. Which label appears is fixed when the timer starts: time remaining when more has passed
 * than remains or when start equals end, and elapsed time otherwise. Finishing or any error hides
 * the label and restores the row height.
 */
package com.melvolio.muslim_bangla.presentation.components.prayer

import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvolio.R
import com.melvolio.core_module.localization.Constants
import com.utils.Utils
import java.util.Calendar

internal class PrayerCounterHelper(
    private val pActivity: Activity,
    private val holder: PrayerRecyclerViewAdapter.ViewHolder,
    private val startTime: String?,
    private val endTime: String?
) {
    fun setCountDownTimer() {
       try {
           val currentTimeinMilis = System.currentTimeMillis()
           // With no end time there is nothing to count, so only the label is hidden.
           if (endTime.isNullOrEmpty())
               holder?.tvTimeRemaining?.visibility = android.view.View.GONE
           else {
               // Both spans are taken from the same instant, so the comparison in onTick uses
               // matching values.
               val timePassed = getPassedTime(currentTimeinMilis)
               val timeRemaining = getRemainingTime(currentTimeinMilis)
               //Calculate remaining time

               salatRowHeight(2f)

               // Calls the private overload, whose timer runs for timeRemaining milliseconds.
               setCountDownTimer(timePassed, timeRemaining)
           }
       } catch (e: Exception) {
           afterFinishCounter()
       }
    }

    private fun setCountDownTimer(timePassed: Long, timeRemaining: Long) {
        // kept on the row, so the row's next bind stops it
        holder.countDownTimer = object : CountDownTimer(timeRemaining, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // a closed screen's countdown stops, so it holds the activity no longer
                if (pActivity.isDestroyed) return cancel()
                try {
                    // timePassed here is the value captured at start, so this choice stays the
                    // same for the whole run of the timer.
                    if (timePassed > timeRemaining || startTime == endTime) {
                        holder?.tvTimeRemaining?.text =
                            Constants.localizedString.remaining+": " + getDurationAsText(
                                millisUntilFinished
                            )
                    } else {
                        // Recomputed each tick from the clock, shadowing the captured value, so
                        // the elapsed time keeps growing.
                        val timePassed = getPassedTime(System.currentTimeMillis())
                        holder?.tvTimeRemaining?.text =
                            Constants.localizedString.passed+": " + getDurationAsText(timePassed)
                    }
                }
                catch (e: Exception) {
                    afterFinishCounter()
                }

            }

            override fun onFinish() {
                afterFinishCounter()
            }
        }.start()
    }

    /**
     * Shared by the finish and error paths: hides the label and returns the row to single height.
     */
    private fun afterFinishCounter() {
        holder?.tvTimeRemaining?.visibility = android.view.View.GONE
        salatRowHeight()
    }

    private fun getRemainingTime(currentTimeinMilis: Long): Long {
        var timeRemaining: Long = 0
        if (endTime != null && endTime.length > 0) {
            // One minute is added to the end time; for example, end 12:59 with now 12:00 gives 60
            // minutes, and an end already past today is moved to tomorrow.
            timeRemaining = getTimeInMillis(endTime,0, 1)-currentTimeinMilis
            Log.d("TIME", "timeRemaining: "+getDurationAsText(timeRemaining));
            if (timeRemaining < 0)
                timeRemaining = getTimeInMillis(endTime,1,1)-currentTimeinMilis
            Log.d("TIME", "timeRemaining: "+getDurationAsText(timeRemaining));
        }
        return timeRemaining
    }

    /**
     * Returns 0 when startTime is null or empty.
     */
    internal fun getPassedTime(currentTimeinMilis: Long): Long {
        var timePassed: Long = 0
        if (startTime != null && startTime.length > 0) {
            timePassed = currentTimeinMilis-getTimeInMillis(startTime)
            Log.d("TIME", "timePassed: "+getDurationAsText(timePassed));
            if (timePassed < 0)
                // A start later than now is read as yesterday's; for example, start 23:30 with now
                // 00:10 gives 40 minutes.
                timePassed = currentTimeinMilis-getTimeInMillis(startTime,-1)
            Log.d("TIME", "timePassed: "+getDurationAsText(timePassed));
        }
        return timePassed
    }

    /**
     * Same HH:MM:SS formatting as the next-prayer helper, with hours wrapped modulo 24 and digits
     * localized.
     */
    private fun getDurationAsText(duration: Long): String {
        val hours = (duration / (1000 * 60 * 60) % 24)
        val minutes = (duration / (1000 * 60) % 60)
        val seconds = (duration / 1000 % 60)
        val str = String.format(
            "%02d", hours
        ) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
        return Utils.getLocalizedNumber(str)
    }

    /**
     * Sets today's date to the given "HH:mm" with seconds zeroed, then shifts it by addDay days
     * and addMinute minutes.
     */
    private fun getTimeInMillis(time: String, addDay: Int=0, addMinute: Int=0): Long {
        val toDay: Calendar = Calendar.getInstance()
        val timeArray: List<String> = time.split(":")
        toDay.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeArray[0]))
        toDay.set(Calendar.MINUTE, Integer.parseInt(timeArray[1]))
        toDay.set(Calendar.SECOND, 0)
        if (addDay != 0)
            toDay.add(Calendar.DAY_OF_MONTH, addDay)
        if (addMinute != 0)
            toDay.add(Calendar.MINUTE, addMinute)

        return toDay.timeInMillis
    }

    private fun salatRowHeight(count: Float=1f) {
        val height: Int = getRowHeight(count)
        Utils.setWidthHeight(
            holder.layoutNamazCustomRow,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            height
        )
    }

    /**
     * COMPLEX_UNIT_PX passes the pixels through unchanged, giving the dimension times count,
     * truncated to an int.
     */
    private fun getRowHeight(count: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            getDimens(count),
            pActivity.resources.displayMetrics
        ).toInt()
    }

    private fun getDimens(count: Float): Float {
        return pActivity.resources.getDimension(R.dimen.salat_row_height)*count
    }
}
