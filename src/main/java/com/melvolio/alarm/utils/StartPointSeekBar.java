package com.melvolio.alarm.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar over a range that may start below zero (e.g. -60..60 minutes), whose listener gets
 * the value in that range and whether the thumb is still held (false once it is let go).
 */
public class StartPointSeekBar extends AppCompatSeekBar {

    public interface OnSeekBarChangeListener {
        void onOnSeekBarValueChange(StartPointSeekBar bar, double value, boolean isThumbPressed);
    }

    private int absoluteMin = 0;
    private boolean thumbPressed = false;
    private OnSeekBarChangeListener listener;

    public StartPointSeekBar(Context context) {
        super(context);
        init();
    }

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null)
                    listener.onOnSeekBarValueChange(StartPointSeekBar.this, absoluteMin + progress, thumbPressed);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                thumbPressed = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                thumbPressed = false;
                if (listener != null)
                    listener.onOnSeekBarValueChange(StartPointSeekBar.this, absoluteMin + seekBar.getProgress(), false);
            }
        });
    }

    public void setAbsoluteMinMaxValue(double min, double max) {
        absoluteMin = (int) min;
        setMax((int) (max - min));
    }

    /** Sets the value in the min..max range. */
    @Override
    public synchronized void setProgress(int value) {
        super.setProgress(value - absoluteMin);
    }

    public void setDefaultBackgroundColor(int color) {
        setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }

    public void setDefaultBackgroundRangeColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }
}
