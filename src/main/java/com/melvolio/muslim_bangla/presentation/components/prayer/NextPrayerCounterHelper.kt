/*
 * Runs a countdown to the next prayer's start on a prayer list row, writing a label plus HH:MM:SS
 * into the row's remaining-time view once a second. setCountDownTimer parses the "HH:mm" start
 * time and moves it to tomorrow when it has already passed today. It then doubles the row height
 * and starts a CountDownTimer, which it also stores on the holder. When the timer finishes or any
 * step throws, the label is hidden and the row goes back to single height. A companion function
 * separately tells callers whether the current prayer's end is at most 15 minutes away or already
 * past.
 */
package com.melvolio.muslim_bangla.presentation.components.prayer

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvolio.R
import com.utils.Utils
import java.util.Calendar

class NextPrayerCounterHelper(
    private val context: Context,
    private val holder: PrayerRecyclerViewAdapter.ViewHolder,
    private val nextPrayerStartTime: String?,
    private val currentPrayerEndTime: String?
) {
    /**
     * The running timer, kept so that a restart or cancelTimer can stop it; the same object is
     * also put on the holder.
     */
    private var countDownTimer: CountDownTimer? = null
    


    /**
     * Parse errors in the time text, such as a value without a colon or with non-digits, end up in
     * the catch and hide the countdown.
     */
    fun setCountDownTimer(countDownMessage: String) {
       try {
           val currentTimeInMillis = System.currentTimeMillis()
           
           if (nextPrayerStartTime.isNullOrEmpty()) {
               Log.d(TAG, "nextPrayerStartTime is null or empty")
               holder.tvTimeRemaining?.visibility = View.GONE
               return
           }
           
           // Calculate time until next prayer starts (direct, no threshold)
           val timeUntilNextPrayer = getTimeUntilNextPrayer(currentTimeInMillis)
           
           // A non-positive result means there is nothing left to count, so the row is restored
           // instead of starting a timer.
           if (timeUntilNextPrayer <= 0) {
               Log.d(TAG, "Next prayer already started")
               afterFinishCounter()
               return
           }
           
           Log.d(TAG, "Starting countdown for next prayer: ${getDurationAsText(timeUntilNextPrayer)}")
           
           // Show countdown directly without switching to next prayer
           salatRowHeight(2f)
           // The height is doubled first so the row has room for the countdown line.
           holder.tvTimeRemaining?.visibility = View.VISIBLE
           startCountDown(countDownMessage, timeUntilNextPrayer)
       } catch (e: Exception) {
           Log.e(TAG, "Error in setCountDownTimer", e)
           afterFinishCounter()
       }
   }

    /**
     * Gets time difference until next prayer starts
     */
    private fun getTimeUntilNextPrayer(currentTimeInMillis: Long): Long {
        if (nextPrayerStartTime.isNullOrEmpty()) return 0L
        var nextPrayerStartTimeMillis = getTimeInMillis(nextPrayerStartTime)
        var timeUntilNext = nextPrayerStartTimeMillis - currentTimeInMillis
        
        // If negative (next prayer is tomorrow), add one day
        if (timeUntilNext < 0) {
            // Example: next start 05:00 and now 22:00 give a negative gap, so tomorrow's 05:00 is
            // used and the result is seven hours.
            nextPrayerStartTimeMillis = getTimeInMillis(nextPrayerStartTime, 1)
            timeUntilNext = nextPrayerStartTimeMillis - currentTimeInMillis
        }
        
        Log.d(TAG, "Time until next prayer: ${getDurationAsText(timeUntilNext)}")
        return timeUntilNext
    }

    private fun startCountDown( countDownMessage: String, timeUntilNextPrayer: Long) {
        // Stops this helper's earlier timer so a second call does not leave an older one writing
        // the same view.
        countDownTimer?.cancel()

        countDownTimer = object : CountDownTimer(timeUntilNextPrayer, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // a closed screen's countdown stops, so it holds the activity no longer
                if ((context as? Activity)?.isDestroyed == true) return cancel()
                try {
                    // Show countdown to next prayer: "পরবর্তী নামাজের বাকিঃ HH:MM:SS"
                    val nextPrayerText = getNextPrayerText(countDownMessage)
                    val timeText = "${nextPrayerText}${getDurationAsText(millisUntilFinished)}"
                    holder.tvTimeRemaining?.text = timeText
                } catch (e: Exception) {
                    Log.e(TAG, "Error in onTick", e)
                    afterFinishCounter()
                }
            }

            override fun onFinish() {
                Log.d(TAG, "Next prayer countdown finished")
                afterFinishCounter()
            }
        }.start()
        // Stored on the holder so code working with the row can reach and stop this timer.
        holder.countDownTimer = countDownTimer
    }

    /**
     * A null or blank message falls back to the built-in Bengali label; otherwise the caller's
     * text is used as given.
     */
    private fun getNextPrayerText(countDownMessage: String?) : String{
        val nextPrayerText =
            if (countDownMessage == null || countDownMessage.isBlank()) {
                "পরবর্তী নামাজের বাকিঃ "
            } else {
                countDownMessage
            }
        return nextPrayerText
    }

    /**
     * Shared end path for finish and errors: hides the label and resets the row to one standard
     * height.
     */
    private fun afterFinishCounter() {
        holder.tvTimeRemaining?.visibility = android.view.View.GONE
        salatRowHeight()
    }

    /**
     * Clears only this helper's reference; the holder keeps its own reference to the same timer.
     */
    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

  


    /**
     * Splits milliseconds into hours, minutes and seconds, with hours wrapped modulo 24; for
     * example 3,725,000 ms gives 01:02:05, and Utils then localizes the digits.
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
     * Builds today's date at the given "HH:mm" with seconds set to zero, then shifts it by whole
     * days and minutes; a string without a colon throws on the second index.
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

    /**
     * count scales the base row height: 1 for a plain row, 2 while the countdown shows.
     */
    private fun salatRowHeight(count: Float=1f) {
        val height: Int = getRowHeight(count)
        Utils.setWidthHeight(
            holder.layoutNamazCustomRow,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            height
        )
    }

    /**
     * COMPLEX_UNIT_PX passes the value through unchanged, so the result is the dimension in pixels
     * times count, truncated; for example 48 px times 2 gives 96.
     */
    private fun getRowHeight(count: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            getDimens(count),
            context.resources.displayMetrics
        ).toInt()
    }

    private fun getDimens(count: Float): Float {
        return context.resources.getDimension(R.dimen.salat_row_height)*count
    }

    companion object {
        private const val TAG = "PrayerRecyclerViewAdapter"

        // Time threshold in minutes (15 minutes)
        const val THRESHOLD_MINUTES = 15L
        /**
         * 15 minutes in milliseconds: 15 × 60 × 1000 = 900,000.
         */
        private const val THRESHOLD_MILLIS = 15L * 60 * 1000

        /**
         * Static method to check if we should switch to next prayer
         * Logic: switch when the time remaining until the current prayer's end time
         * is at most THRESHOLD_MILLIS (15 minutes), including when it has already passed
         */
        fun shouldSwitchToNextPrayer(currentPrayerEndTime: String?): Boolean {
            if (currentPrayerEndTime.isNullOrEmpty()) return false

            // Unlike getTimeInMillis, this always places the end time on today's date and never
            // moves it to tomorrow.
            val currentTimeMillis = System.currentTimeMillis()
            val toDay: Calendar = Calendar.getInstance()
            val timeArray: List<String> = currentPrayerEndTime.split(":")
            toDay.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeArray[0]))
            toDay.set(Calendar.MINUTE, Integer.parseInt(timeArray[1]))
            toDay.set(Calendar.SECOND, 0)
            val endTime = toDay.timeInMillis

            // Example: end 13:30 and now 13:20 leave 600,000 ms, which is under 900,000, so the
            // result is true; an end already past gives a negative value and also true.
            val remainingTime = endTime - currentTimeMillis
            Log.d(TAG, "shouldSwitchToNextPrayer - remaining: $remainingTime, threshold: $THRESHOLD_MILLIS")
            // Allow switch when remaining time is less than or equal to threshold (including negative values)
            return remainingTime <= THRESHOLD_MILLIS
        }
    }
}
