package com.melvolio.core_module.library.pageindicatorview.draw.data;

/**
 * Orientation type of indicator
 */
public enum  Orientation {
    /**
     * Indicator view will be horizontal - dots placed near each other from left to right
     */
    HORIZONTAL,

    /**
     * Indicator view will be vertical - dots placed near each other from top to down
     */
    VERTICAL
}
