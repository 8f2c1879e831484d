/*
 * Estimates which adapter item a RecyclerView is scrolled to. The first overload turns the scroll
 * offset into a fraction of the scrollable distance. The second scales that fraction by the item
 * count and clamps the result to a valid index.
 */
package com.dorrovia.utils.recyclerview;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class RecyclerNecessary {


    public static int getRecyclerViewPosition(RecyclerView rv) {
        int offset, extent, range;
        // The cast expects a LinearLayoutManager, and requireNonNull throws if no layout manager
        // is set.
        if (((LinearLayoutManager) Objects.requireNonNull(rv.getLayoutManager())).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            offset = rv.computeHorizontalScrollOffset();
            extent = rv.computeHorizontalScrollExtent();
            range = rv.computeHorizontalScrollRange();
        } else {
            offset = rv.computeVerticalScrollOffset();
            extent = rv.computeVerticalScrollExtent();
            range = rv.computeVerticalScrollRange();
        }

        Log.d("SCROLL", "offset: " + offset);
        Log.d("SCROLL", "extent: " + extent);
        Log.d("SCROLL", "range: " + range);

        // For example, offset 500, extent 1000 and range 3000 give 500/2000 = 0.25. If range
        // equals extent, the float division yields NaN or infinity, which the clamp turns into the
        // first or last index.
        float offsetPercent = (float) offset / (range - extent);
        return getRecyclerViewPosition(rv, offsetPercent);
    }

    public static int getRecyclerViewPosition(RecyclerView rv, float offsetPercent) {
        if (rv == null)
            return -1;
        // An empty adapter makes the upper bound -1, so the clamp returns -1.
        int itemCount = rv.getAdapter().getItemCount();
        float desiredPos = offsetPercent * itemCount;
        // With 0.25 and 40 items, desiredPos is 10. Clamping to 0..39 stops a fraction of 1.0 from
        // giving index 40.
        return (int) getValueInRange(0, itemCount - 1, (int) desiredPos);
    }

    /**
     * If min exceeds max, the result is max.
     */
    public static float getValueInRange(float min, float max, float value) {
        return Math.min(Math.max(min, value), max);
    }
}
