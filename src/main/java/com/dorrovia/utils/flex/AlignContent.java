/*
 * Source-retained IntDef that limits an int parameter or field to the six align-content constants,
 * 0 through 5. Lint checks the values, and nothing of the annotation remains at runtime.
 */
package com.dorrovia.utils.flex;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        AlignContent.FLEX_START,
        AlignContent.FLEX_END,
        AlignContent.CENTER,
        AlignContent.SPACE_BETWEEN,
        AlignContent.SPACE_AROUND,
        AlignContent.STRETCH
})
@Retention(RetentionPolicy.SOURCE)
public @interface AlignContent {

    int FLEX_START = 0;
    int FLEX_END = 1;
    int CENTER = 2;
    int SPACE_BETWEEN = 3;
    int SPACE_AROUND = 4;
    int STRETCH = 5;

}
