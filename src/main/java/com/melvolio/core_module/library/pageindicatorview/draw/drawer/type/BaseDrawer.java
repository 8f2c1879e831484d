package com.melvolio.core_module.library.pageindicatorview.draw.drawer.type;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.melvolio.core_module.library.pageindicatorview.draw.data.Indicator;

/**
 * Shared state of the dot drawers: the paint to draw with and the indicator to read.
 */
class BaseDrawer {
    Paint paint;
    Indicator indicator;

    BaseDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        this.paint = paint;
        this.indicator = indicator;
    }
}
