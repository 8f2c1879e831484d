package com.melvolio.core_module.utils.photoview;

import android.graphics.RectF;

/**
 * Callback when the Matrix has changed. RectF is the displayed Drawable
 * bounds.
 */
public interface OnMatrixChangedListener {
	/**
	 * Called with the drawable's displayed bounds after each matrix change.
	 */
	void onMatrixChanged(RectF rect);
}
