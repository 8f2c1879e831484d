package com.dorrovia.utils.swipe_fragment;

/**
 * The swipe-back layout of SwipeBackAppCompatActivity: how wide the edge is from which a swipe
 * closes the screen.
 */
public class SwipeBackLayoutAppCompat {

    public enum EdgeLevel {
        /** Swiping back is off. */
        NO_EDGE,
        /** A swipe starting in the left fifth of the screen. */
        ONE_FIFTH
    }
}
