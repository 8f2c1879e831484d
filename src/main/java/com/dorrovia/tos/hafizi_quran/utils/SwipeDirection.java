/*
 * Swipe settings read by CustomViewPager; left and right name the finger movement it refuses.
 */
package com.dorrovia.tos.hafizi_quran.utils;

public enum SwipeDirection {
    all, left, right, none ;
}
