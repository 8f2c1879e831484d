package com.melvolio.salattime;

import android.os.CountDownTimer;

/**
 * The Class CountUpTimer.
 *
 */
public abstract class CountUpTimer extends CountDownTimer {
    
    /** The Constant INTERVAL_MS. */
    private static final long INTERVAL_MS = 1000;
    
    /** The duration. */
    private final long duration;
    
    /**
     * Instantiates a new count up timer.
     *
     * @param duration the duration
     */
    protected CountUpTimer(long duration) {
        super(duration, INTERVAL_MS);
        this.duration = duration;
    }

    /**
     * On tick.
     *
     * @param seconds the seconds
     */
    public abstract void onTick(int seconds);

    /**
     * On tick.
     *
     * @param msUntilFinished the ms until finished
     */
    @Override
    public void onTick(long msUntilFinished) {
        // Elapsed whole seconds: with duration 10000 and 7400 ms left, (10000 - 7400) / 1000 = 2.
        int seconds = (int) ((duration-msUntilFinished) / 1000);
        onTick(seconds);
    }

    /**
     * On finish.
     */
    @Override
    public void onFinish() {
        // CountDownTimer may skip the last tick, so the full duration is reported on finish; the
        // value is cast to int so that onTick(int) receives the elapsed seconds, equal to
        // duration/1000.
        onTick((int) (duration / 1000));
    }
}
