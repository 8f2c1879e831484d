/*
 * Source-retained IntDef that limits an int to four direction constants, 0 to 3. Each orientation
 * has a normal value and a reversed value.
 */
package com.dorrovia.utils.flex;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        FlexDirection.ROW,
        FlexDirection.ROW_REVERSE,
        FlexDirection.COLUMN,
        FlexDirection.COLUMN_REVERSE
})
@Retention(RetentionPolicy.SOURCE)
public @interface FlexDirection {
    int ROW = 0;
    int ROW_REVERSE = 1;
    int COLUMN = 2;
    int COLUMN_REVERSE = 3;
}
