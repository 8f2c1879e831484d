/*
 * Callback contract for a tap on a View, given x and y.
 */
package com.melvolio.core_module.utils.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
