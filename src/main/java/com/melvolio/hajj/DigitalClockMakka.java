/*
 * Shows the current Makkah time as a 12-hour hours:minutes label in Bangla digits and font. init
 * reads hours, minutes and seconds once from a Calendar in the Asia/Riyadh zone. A Timer then
 * ticks every second and posts update to mHandler, which counts the time forward on its own rather
 * than reading the clock again. The timer is cancelled on detach and recreated on the next attach.
 */
package com.melvolio.hajj;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.utils.Utils;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class DigitalClockMakka extends AppCompatTextView {

    private int hours;
    private int minutes;
    private int seconds;
    private Timer clockTimer;
    private double timeZone;
    /**
     * Bound to the looper of the thread that builds the view, so posted updates reach the TextView
     * on that thread rather than on the Timer thread.
     */
    final Handler mHandler = new Handler();

    private TimerTask clockTask(final Context context) {
        return new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, so the view update is handed off through
                // the Handler.
                mHandler.post(mUpdateResults(context));
            }
        };
    }

    public DigitalClockMakka(Context context) {
        super(context);
        init(context);
    }

    public DigitalClockMakka(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DigitalClockMakka(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    final Runnable mUpdateResults(Context context) {
        return () -> update(context);
    }

    private void update(Context context) {
        // Midnight wraps both counters; for example, 23:59:59 gives minutes 0 and hours 0, which
        // then shows as 12:00.
        seconds++;
        if (seconds >= 60) {
            seconds = 0;
            if (minutes < 59) {
                minutes++;
            } else if (hours < 23) {
                minutes = 0;
                hours++;
            } else {
                minutes = 0;
                hours = 0;
            }
        }
        // The 12-hour value overwrites hours itself, so 0 becomes 12 and 15 becomes 3 in the
        // stored counter.
        if (hours > 12) {
            hours = hours - 12;
        } else if (hours == 0) {
            hours = 12;
        }
        String time = "মক্কাঃ " + Utils.getBanglaNumber(String.format("%02d:%02d", hours, minutes));
        setText(time);
        setTypeface(Utils.getBanglaFont(context));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips a second timer on first attach, since a constructor already started one; it only
        // restarts after a detach.
        if (clockTimer == null) {
            init(getContext());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (clockTimer != null) {
            clockTimer.cancel();
            clockTimer = null;
        }
        // Removes queued updates so none run after the view has left the window.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private void init(final Context context) {
        try {
            clockTimer = new Timer();
            TimeZone zone = TimeZone.getTimeZone("Asia/Riyadh");
            Calendar calendar = Calendar.getInstance(zone);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minutes = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
            // Ticks every 1000 ms starting immediately, and each tick adds one second to the
            // counters.
            clockTimer.scheduleAtFixedRate(clockTask(context), 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
