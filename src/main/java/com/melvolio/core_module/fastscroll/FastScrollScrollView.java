/*
 * Hosts a FastScrollDelegate on a ScrollView. The view reports its scroll range and offset, moves
 * when the delegate asks, draws the thumb after its content, and offers touches to the delegate
 * first.
 */
package com.melvolio.core_module.fastscroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView with a draggable fast-scroll thumb, styled through getFastScrollDelegate().
 */
public class FastScrollScrollView extends ScrollView implements FastScrollDelegate.ScrollHost {

    private final FastScrollDelegate fastScrollDelegate = new FastScrollDelegate(this);

    public FastScrollScrollView(Context context) {
        super(context);
        // The built-in scrollbar is turned off so only the delegate's thumb shows.
        setVerticalScrollBarEnabled(false);
    }

    public FastScrollScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
    }

    public FastScrollScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
    }

    public FastScrollDelegate getFastScrollDelegate() {
        return fastScrollDelegate;
    }

    @Override
    public View getHostView() {
        return this;
    }

    @Override
    public int getScrollRange() {
        if (getChildCount() == 0) return 0;
        // The range is the child's height minus the inner height. A child of 2000 in an 800 view
        // with 20 padding top and bottom gives 2000 - 760 = 1240. Content that fits gives 0, which
        // hides the thumb.
        return Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public int getScrollOffset() {
        return getScrollY();
    }

    @Override
    public void scrollToOffset(int offset) {
        scrollTo(0, offset);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawing after super keeps the thumb above the content.
        fastScrollDelegate.draw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return fastScrollDelegate.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Letting the delegate see events here claims a press on the thumb before a child can take
        // the gesture.
        return fastScrollDelegate.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }
}
