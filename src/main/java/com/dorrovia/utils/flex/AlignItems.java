/*
 * Source-retained IntDef that limits an int to the five align-items constants, 0 to 4. Unlike
 * AlignContent, it has BASELINE and lacks the spacing values.
 */
package com.dorrovia.utils.flex;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        AlignItems.FLEX_START,
        AlignItems.FLEX_END,
        AlignItems.CENTER,
        AlignItems.BASELINE,
        AlignItems.STRETCH
})
@Retention(RetentionPolicy.SOURCE)
public @interface AlignItems {
    int FLEX_START = 0;
    int FLEX_END = 1;
    int CENTER = 2;
    int BASELINE = 3;
    int STRETCH = 4;
}
