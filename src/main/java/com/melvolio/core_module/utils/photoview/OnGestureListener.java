package com.melvolio.core_module.utils.photoview;

/**
 * Receives raw drag, fling and scale deltas from the gesture detector; package-private, so only
 * classes in this package implement it.
 */
interface OnGestureListener {
    /**
     * Callback when the user drags
     * @param dx Delta X
     * @param dy Delta Y
     */
    void onDrag(final float dx, final float dy);

    /**
     * Callback when the user fling
     * @param startX Starting point of the fling gesture
     * @param startY Starting point of the fling gesture
     * @param velocityX Velocity in the X axis
     * @param velocityY Velocity in the Y axis
     */
    void onFling(final float startX, final float startY, final float velocityX, final float velocityY);

    /**
     * Callback when the user is scaling
     * @param scaleFactor current scale factor from the passed point
     * @param focusX Focal point X
     * @param focusY Focal point Y
     */
    void onScale(final float scaleFactor, final float focusX, final float focusY);
}
