/*
 * Wraps a view as a spotlight target and reports its centre and bounds in window coordinates.
 * getPoint and getRect read the view's window position again on each call, and the edge getters go
 * through getRect, so the results follow the view as it moves. Before layout, the width and height
 * are 0.
 */
package com.melvolio.core_module.spotlight.target;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/**
 * A Target over a view, measured in window coordinates.
 */
public class ViewTarget implements Target {
    private final View view;

    public ViewTarget(View view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public Point getPoint() {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The centre uses integer division: a 50x31 view at (100,200) gives (125,215).
        return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
    }

    @Override
    public Rect getRect() {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(),
                location[1] + view.getHeight());
    }

    @Override
    public int getViewHeight() {
        return view.getHeight();
    }

    @Override
    public int getViewWidth() {
        return view.getWidth();
    }

    @Override
    public int getViewTop() {
        // Each edge getter builds a fresh Rect and reads the location again.
        return getRect().top;
    }

    @Override
    public int getViewBottom() {
        return getRect().bottom;
    }

    @Override
    public int getViewLeft() {
        return getRect().left;
    }

    @Override
    public int getViewRight() {
        return getRect().right;
    }
}
