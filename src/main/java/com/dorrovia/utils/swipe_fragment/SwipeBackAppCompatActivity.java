package com.dorrovia.utils.swipe_fragment;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.dorrovia.utils.lorsano.AppCompatActivityOrientation;

public class SwipeBackAppCompatActivity extends AppCompatActivityOrientation {

    /**
     * Returns true while at most one entry is on the fragment back stack.
     */
    public boolean swipeBackPriority() {
        // A count of 0 or 1 both count as the root level, so swiping is allowed there.
        return getSupportFragmentManager().getBackStackEntryCount() <= 1;
    }

    /**
     * Returns the default fragment background color.
     */
    @ColorInt
    int getDefaultFragmentBackground() {
        return Color.TRANSPARENT;
    }

    protected void setEdgeLevel(SwipeBackLayoutAppCompat.EdgeLevel edgeLevel) {

    }

}
