/*
 * Lets the user drag the first child down to close the hosting activity. onInterceptTouchEvent
 * records where and when a touch starts, and takes over the gesture once a single pointer has
 * moved down beyond the touch slop. onTouchEvent then moves the child with the finger and reports
 * progress to the listener. On release it either finishes the activity or animates the child back.
 * Both methods share downY, downTime and dragging, so a drag relies on the down event having
 * passed through the intercept first.
 */
package com.utils.swipe;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layout whose content the user drags down to close the screen: the listener hears how far the
 * content has moved (0..1 of the height); let go past a quarter of the height, or with a fling when
 * fling-back is enabled, the activity finishes; otherwise the content slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * Both arguments receive the same fraction: the drag distance over the layout height, clamped
     * to 1.
     */
    public interface SwipeBackListener {
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);
    }

    private SwipeBackListener listener;
    private boolean enableFlingBack = true;
    private final int touchSlop;
    /**
     * Raw screen coordinates are used, so moving the content does not shift the measured distance.
     */
    private float downY;
    private long downTime;
    private boolean dragging;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableFlingBack(boolean enableFlingBack) {
        this.enableFlingBack = enableFlingBack;
    }

    public void setOnSwipeBackListener(SwipeBackListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            downTime = ev.getEventTime();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getPointerCount() == 1
                && ev.getRawY() - downY > touchSlop) {
            dragging = true;
        }
        // Returning true takes the rest of the gesture from the children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null || getHeight() == 0) return false;
        // Upward movement past the starting point is clamped to 0.
        float dy = Math.max(0, ev.getRawY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(dy);
                notifyListener(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A minimum of 1 ms keeps the speed division finite; for example, 600 px in 400 ms
                // gives 1.5 px/ms, which counts as a fling.
                long duration = Math.max(1, ev.getEventTime() - downTime);
                boolean fling = enableFlingBack && dy / duration > 1f;
                // With a height of 2000 px, a release beyond 500 px closes the screen.
                if (dy > getHeight() / 4f || fling) {
                    Activity activity = findActivity(getContext());
                    if (activity != null) activity.finish();
                } else {
                    content.animate().translationY(0).start();
                    notifyListener(0);
                }
                dragging = false;
                return true;
        }
        return true;
    }

    private void notifyListener(float dy) {
        if (listener != null) {
            float fraction = Math.min(1f, dy / getHeight());
            listener.onViewPositionChanged(fraction, fraction);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
