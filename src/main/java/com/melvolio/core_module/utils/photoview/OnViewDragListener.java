package com.melvolio.core_module.utils.photoview;

/**
 * Callback when the user dragged the ImageView.
 */
public interface OnViewDragListener {
    /**
     * Receives drag deltas of the view, not of the image content.
     */
    void onDrag(float dx, float dy);
}
