/*
 * Source-retained IntDef that limits an int to six distribution constants, 0 to 5. It shares its
 * first five values with AlignContent but ends with SPACE_EVENLY instead of STRETCH.
 */
package com.dorrovia.utils.flex;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        JustifyContent.FLEX_START,
        JustifyContent.FLEX_END,
        JustifyContent.CENTER,
        JustifyContent.SPACE_BETWEEN,
        JustifyContent.SPACE_AROUND,
        JustifyContent.SPACE_EVENLY
})
@Retention(RetentionPolicy.SOURCE)
public @interface JustifyContent {
    int FLEX_START = 0;
    int FLEX_END = 1;
    int CENTER = 2;
    int SPACE_BETWEEN = 3;
    int SPACE_AROUND = 4;
    int SPACE_EVENLY = 5;

}
