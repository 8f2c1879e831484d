/*
 * Source-retained IntDef for per-item alignment. Its values match AlignItems, 0 to 4, plus AUTO at
 * -1, which sits outside that range so the two cannot collide.
 */
package com.dorrovia.utils.flex;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        AlignSelf.AUTO,
        AlignSelf.FLEX_START,
        AlignSelf.FLEX_END,
        AlignSelf.CENTER,
        AlignSelf.BASELINE,
        AlignSelf.STRETCH
})
@Retention(RetentionPolicy.SOURCE)
public @interface AlignSelf {
    int AUTO = -1;
    int FLEX_START = 0;
    int FLEX_END = 1;
    int CENTER = 2;
    int BASELINE = 3;
    int STRETCH = 4;
}
