/*
 * Source-retained IntDef that allows only 0, 1 or 2 for the wrap mode: no wrap, wrap, or reverse
 * wrap.
 */
package com.dorrovia.utils.flex;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        FlexWrap.NOWRAP,
        FlexWrap.WRAP,
        FlexWrap.WRAP_REVERSE
})
@Retention(RetentionPolicy.SOURCE)
public @interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
    int WRAP_REVERSE = 2;
}
