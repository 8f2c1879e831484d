package com.melvolio.core_module.utils.photoview;

import android.view.MotionEvent;

/**
 * Callback when the user flings (Drag + touch up) the view.
 */
public interface OnSingleFlingListener {
    /**
     * Return true to consume the fling so default fling handling is skipped.
     */
    boolean onFling(MotionEvent e1, MotionEvent e2,
                    float velocityX, float velocityY);
}
