/*
 * Binds the full-screen photo popup layout, whose root is a SwipeBackLayout, to typed fields for
 * the progress indicators, zoomable image, close button and bar backgrounds. inflate always
 * inflates detached, adds the root to the parent only on request, then hands it to bind. bind
 * looks up seven children in a fixed order and throws with the resource name of the first one that
 * is absent. A returned binding therefore has no null fields.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.melvolio.importantdays.photo_details.HackyPhotoView;
import com.melvolio.salattime.R;
import com.utils.swipe.SwipeBackLayout;

public final class ActivityPopupPhotoFullBinding implements ViewBinding {
  @NonNull
  private final SwipeBackLayout rootView;

  @NonNull
  public final CircularProgressIndicator ibProgressBar;

  @NonNull
  public final HackyPhotoView image;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final View navBarBackground;

  @NonNull
  public final RelativeLayout rlCustomLayout;

  @NonNull
  public final View statusBarBackground;

  /**
   * Same object as rootView; bind fills it by casting the root, not by searching its children.
   */
  @NonNull
  public final SwipeBackLayout swipeLayout;

  private ActivityPopupPhotoFullBinding(@NonNull SwipeBackLayout rootView,
      @NonNull CircularProgressIndicator ibProgressBar, @NonNull HackyPhotoView image,
      @NonNull AppCompatImageView ivClose, @NonNull ProgressBar loadingProgressBar,
      @NonNull View navBarBackground, @NonNull RelativeLayout rlCustomLayout,
      @NonNull View statusBarBackground, @NonNull SwipeBackLayout swipeLayout) {
    this.rootView = rootView;
    this.ibProgressBar = ibProgressBar;
    this.image = image;
    this.ivClose = ivClose;
    this.loadingProgressBar = loadingProgressBar;
    this.navBarBackground = navBarBackground;
    this.rlCustomLayout = rlCustomLayout;
    this.statusBarBackground = statusBarBackground;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopupPhotoFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopupPhotoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_popup_photo_full, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopupPhotoFullBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, so when several views are missing only the first in this order is
    // reported. For example, if ivClose and rlCustomLayout were both absent, id would hold
    // R.id.ivClose at the break and that name goes into the message.
    missingId: {
      id = R.id.ibProgressBar;
      CircularProgressIndicator ibProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ibProgressBar == null) {
        break missingId;
      }

      id = R.id.image;
      HackyPhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // navBarBackground and statusBarBackground resolve through com.melvolio.namajtime.R, unlike the
      // other ids in this method.
      id = com.melvolio.namajtime.R.id.navBarBackground;
      View navBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navBarBackground == null) {
        break missingId;
      }

      id = R.id.rl_custom_layout;
      RelativeLayout rlCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomLayout == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException instead of reaching the
      // missing-view exception.
      SwipeBackLayout swipeLayout = (SwipeBackLayout) rootView;

      return new ActivityPopupPhotoFullBinding((SwipeBackLayout) rootView, ibProgressBar, image,
          ivClose, loadingProgressBar, navBarBackground, rlCustomLayout, statusBarBackground,
          swipeLayout);
    }
    // id still holds the value from the last assignment before the break, which is the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
