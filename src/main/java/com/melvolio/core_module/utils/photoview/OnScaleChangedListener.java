/*
 * Callback contract reporting a scale factor with its focal point coordinates.
 */
package com.melvolio.core_module.utils.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
