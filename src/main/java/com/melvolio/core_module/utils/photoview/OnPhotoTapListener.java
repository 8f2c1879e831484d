/*
 * Callback contract delivering a photo tap: the view plus x, y.
 */
package com.melvolio.core_module.utils.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
