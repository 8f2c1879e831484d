/*
 * A ViewPager that can refuse page swipes by direction. Both touch entry points ask IsSwipeAllowed
 * first and report the event as unhandled when it says no, so a refused gesture never reaches
 * ViewPager's paging logic. The allowed SwipeDirection is set through setAllowedSwipeDirection and
 * read again on every event.
 */
package com.dorrovia.tos.hafizi_quran.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private SwipeDirection direction = SwipeDirection.all;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Any exception from the check or from ViewPager is printed, and the event is reported as
        // not consumed.
        try {
            if(this.IsSwipeAllowed(ev)){

                return super.onTouchEvent(ev);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        try {
            if(this.IsSwipeAllowed(ev)){

                return super.onInterceptTouchEvent(ev);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private float initialXValue;
    /**
     * all and none decide without looking at the event. Otherwise ACTION_DOWN records the start X,
     * which the intercept and touch paths share, and each ACTION_MOVE is measured against it. For
     * example, down at 100 and a move to 140 gives diffX 40, which is refused under right. Up,
     * cancel and other actions pass.
     */
    private boolean IsSwipeAllowed(MotionEvent event) {

        if(this.direction == SwipeDirection.all) {
            return true;
        }

        if(this.direction == SwipeDirection.none) {
            return false;
        }

        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            this.initialXValue = event.getX();
            return true;
        }

        if(event.getAction() == MotionEvent.ACTION_MOVE) {

            try {
                float diffX = event.getX() - this.initialXValue;
                if (diffX > 0 && this.direction == SwipeDirection.right) {
                    return false;
                }

                else if (diffX < 0 && this.direction == SwipeDirection.left) {
                    return false;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return true;
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }
}
