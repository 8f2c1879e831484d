/*
 * Drives the live counter on one prayer row. From "HH:mm" start and end strings, it works out how
 * long ago the prayer began and how long remains until it ends. It doubles the row height while
 * the counter shows and runs a one-second CountDownTimer until the end. The timer is stored on the
 * view holder. When the timer finishes or any step throws, the counter is hidden and the row
 * returns to single height.
 */
package com.melvolio.salattime

import android.os.CountDownTimer
import android.util.Log
import android.util.TypedValue
import android.view.View
import com.melvolio.R
import com.melvolio.core_module.localization.Constants
import com.utils.Utils
import java.util.Calendar

class PrayerCounterHelper(
    private val pActivity: PrayerTimesActivity,
    private val holder: PrayerTimesActivity.SalatRVAdapter.ViewHolder,
    private val startTime: String?,
    private val endTime: String?
) {

    fun setCountDownTimer() {
        try {
            val currentTime: Long = System.currentTimeMillis()
            // With no end there is nothing to count down to, so the counter is hidden and the row
            // height is left as is.
            if (endTime == null || endTime.isEmpty()) {
                holder.tvTimeRemaining.visibility = View.GONE
                return
            }

            val timePassed: Long = getPassedTime(currentTime)
            val timeRemaining: Long = getRemainingTime(currentTime)
            salatRowHeight(2f)
            setCountDownTimer(timePassed, timeRemaining)

        } catch (e: Exception) {
            afterFinishCounter()
        }
    }

    private fun getPassedTime(currentTimeInMillis: Long): Long {
        var timePassed: Long = 0
        if ((startTime != null) && (startTime.isNotEmpty())) {
            timePassed = currentTimeInMillis - getTimeInMillis(startTime)
            Log.d("DREG_TIME", "timePassed: ${getDurationAsText(timePassed)}")
            // A negative result means today's start is still ahead, so yesterday's start is used
            // instead. At 01:00 with start 23:30, today gives -22.5h and yesterday gives 1.5h.
            if (timePassed < 0) {
                timePassed = currentTimeInMillis - getTimeInMillis(startTime, addDay = -1)
            }
            Log.d("DREG_TIME", "timePassed: ${getDurationAsText(timePassed)}")
        }
        return timePassed
    }

    private fun getRemainingTime(currentTimeInMillis: Long): Long {
        var timeRemaining: Long = 0
        if (endTime != null && endTime.isNotEmpty()) {
            // One minute is added so the count runs through the end minute itself: end 14:05
            // counts down to 14:06:00.
            timeRemaining = getTimeInMillis(endTime, addMinute = 1) - currentTimeInMillis
            Log.d("DREG_TIME", "timeRemaining: ${getDurationAsText(timeRemaining)}")
            // An end already past today rolls to tomorrow. For example, end 05:00 at 22:00 gives
            // 7h01m.
            if (timeRemaining < 0) {
                timeRemaining =
                    getTimeInMillis(endTime, addDay = 1, addMinute = 1) - currentTimeInMillis
            }
            Log.d("DREG_TIME", "timeRemaining: ${getDurationAsText(timeRemaining)}")
        }
        return timeRemaining
    }

    private fun setCountDownTimer(timePassed: Long, timeRemaining: Long) {
        // kept on the row, so the row's next bind stops it
        holder.countDownTimer = object : CountDownTimer(timeRemaining, 1000) {
            override fun onTick(remainingTimeInMillis: Long) {
                // a closed screen's countdown stops, so it holds the activity no longer
                if (pActivity.isDestroyed) return cancel()
                try {
                    // Both inputs are fixed when the timer is built. If the prayer began longer
                    // ago than it has left, or start equals end, the remaining time is shown.
                    // Otherwise the time since the start is recomputed on each tick.
                    if ((timePassed > timeRemaining) || (startTime == endTime)) {
                        holder.tvTimeRemaining.text =
                            "${Constants.localizedString.remaining}: ${getDurationAsText(remainingTimeInMillis)}"
                    } else {
                        val currentTimeInMillis = System.currentTimeMillis()
                        val passedTime = getPassedTime(currentTimeInMillis)
                        holder.tvTimeRemaining.text =
                            "${Constants.localizedString.passed}: ${getDurationAsText(passedTime)}"
                    }
                } catch (e: Exception) {
                    afterFinishCounter()
                }
            }

            override fun onFinish() {
                afterFinishCounter()
            }
        }.start()
    }

    private fun afterFinishCounter() {
        holder.tvTimeRemaining.visibility = View.GONE
        salatRowHeight()
    }

    private fun getDurationAsText(duration: Long): String {
        // Hours wrap at 24, so 25 hours would show as 01:00:00.
        val hours = duration / (60 * 60 * 1000) % 24
        val minutes = duration / (60 * 1000) % 60
        val seconds = duration / 1000 % 60

        val formattedHours = String.format("%02d", hours)
        val formattedMinutes = String.format("%02d", minutes)
        val formattedSeconds = String.format("%02d", seconds)

        return Utils.getLocalizedNumber("$formattedHours:$formattedMinutes:$formattedSeconds")
    }

    private fun getTimeInMillis(time: String, addDay: Int = 0, addMinute: Int = 0): Long {
        val calendar = Calendar.getInstance()
        // time is expected as "HH:mm", e.g. "14:05"
        val timeSplit = time.split(":")
        // A string without a colon or with non-digits throws here; both callers catch the
        // exception and hide the counter.
        calendar.set(Calendar.HOUR_OF_DAY, timeSplit[0].toInt())
        calendar.set(Calendar.MINUTE, timeSplit[1].toInt())
        calendar.set(Calendar.SECOND, 0)
        if (addDay != 0) {
            calendar.add(Calendar.DAY_OF_MONTH, addDay)
        }
        if (addMinute != 0) {
            calendar.add(Calendar.MINUTE, addMinute)
        }
        return calendar.timeInMillis
    }

    private fun salatRowHeight(count: Float = 1f) {
        val rowHeight = getRowHeight(count)
        Utils.setWidthHeight(holder.layoutNamazCustomRow, -1, rowHeight)
    }

    private fun getRowHeight(count: Float): Int {
        // COMPLEX_UNIT_PX returns the value unchanged, so this only truncates the pixel dimension
        // to Int.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            getDimens(count), pActivity.resources.displayMetrics
        ).toInt()
    }

    private fun getDimens(count: Float): Float {
        // count scales the base row height: 1 for a plain row and 2 while the counter is shown.
        return pActivity.resources.getDimension(R.dimen.salat_row_height) * count
    }
}
