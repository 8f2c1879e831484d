/*
 * Binds a layout that consists of a single ImageView, exposing it both as the root and as
 * ivBiniyog. Since there are no descendants to look up, bind only checks for null and casts.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.R;

/**
 * A view binding class for the views in layout file {@code layout_biniyog_notification.xml}
 */
public final class LayoutBiniyogNotificationBinding implements ViewBinding {

  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivBiniyog;

  /**
   * When built by bind, both arguments are the same ImageView object.
   */
  private LayoutBiniyogNotificationBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivBiniyog) {
    this.rootView = rootView;
    this.ivBiniyog = ivBiniyog;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBiniyogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBiniyogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_biniyog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBiniyogNotificationBinding bind(@NonNull View rootView) {
    // This explicit guard is needed because there is no child lookup that would fail first; a null
    // root throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView ivBiniyog = (ImageView) rootView;

    return new LayoutBiniyogNotificationBinding((ImageView) rootView, ivBiniyog);
  }
}
