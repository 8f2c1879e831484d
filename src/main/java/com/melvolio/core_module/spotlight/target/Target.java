/*
 * Contract for a spotlight target: the view together with its point, bounding rect, size and edge
 * positions.
 */
package com.melvolio.core_module.spotlight.target;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public interface Target {
    View getView();

    Point getPoint();

    Rect getRect();

    int getViewHeight();

    int getViewWidth();

    int getViewTop();

    int getViewBottom();

    int getViewLeft();

    int getViewRight();
}
