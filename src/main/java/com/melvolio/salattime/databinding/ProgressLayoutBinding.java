/*
 * Binds the progress_layout screen, a ConstraintLayout root holding an image, a SwagPoints widget,
 * a small circle container and three counter text views. inflate builds the tree and passes it to
 * bind. bind looks up the child views in order and takes one field straight from the root. The
 * first missing id stops the work and is named in the exception.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.melvolio.tasbih.utils.SwagPoints;

/**
 * progressBarLayout and the private root hold the same object, so getRoot and progressBarLayout
 * give the same ConstraintLayout.
 */
public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProgressBar;

  @NonNull
  public final SwagPoints progressBar;

  @NonNull
  public final ConstraintLayout progressBarLayout;

  @NonNull
  public final ConstraintLayout smallCircle;

  @NonNull
  public final AppCompatTextView totalCounter;

  @NonNull
  public final AppCompatTextView tvProgressBarCounter;

  @NonNull
  public final AppCompatTextView tvSmallProgressBarCounter;

  private ProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProgressBar, @NonNull SwagPoints progressBar,
      @NonNull ConstraintLayout progressBarLayout, @NonNull ConstraintLayout smallCircle,
      @NonNull AppCompatTextView totalCounter, @NonNull AppCompatTextView tvProgressBarCounter,
      @NonNull AppCompatTextView tvSmallProgressBarCounter) {
    this.rootView = rootView;
    this.ivProgressBar = ivProgressBar;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.smallCircle = smallCircle;
    this.totalCounter = totalCounter;
    this.tvProgressBarCounter = tvProgressBarCounter;
    this.tvSmallProgressBarCounter = tvSmallProgressBarCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attachment so that the returned view is the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path when its view is missing.
    int id;
    missingId: {
      // A null from any lookup jumps past the return to the exception, with id still holding the
      // value that failed.
      id = R.id.ivProgressBar;
      AppCompatImageView ivProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBar == null) {
        break missingId;
      }

      // This id comes from com.melvolio.namajtime.R, and the view found under it must be a SwagPoints.
      id = com.melvolio.namajtime.R.id.progressBar;
      SwagPoints progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // progressBarLayout is not looked up; it is the root itself, cast to ConstraintLayout, so it
      // cannot be missing but does throw ClassCastException if the root has another type.
      ConstraintLayout progressBarLayout = (ConstraintLayout) rootView;

      id = R.id.smallCircle;
      // smallCircle must be a ConstraintLayout descendant of the root, separate from the root
      // itself.
      ConstraintLayout smallCircle = ViewBindings.findChildViewById(rootView, id);
      if (smallCircle == null) {
        break missingId;
      }

      id = R.id.totalCounter;
      AppCompatTextView totalCounter = ViewBindings.findChildViewById(rootView, id);
      if (totalCounter == null) {
        break missingId;
      }

      id = R.id.tvProgressBarCounter;
      AppCompatTextView tvProgressBarCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBarCounter == null) {
        break missingId;
      }

      id = R.id.tvSmallProgressBarCounter;
      AppCompatTextView tvSmallProgressBarCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallProgressBarCounter == null) {
        break missingId;
      }

      // The root is cast a second time here, and the result is the same object already stored in
      // progressBarLayout.
      return new ProgressLayoutBinding((ConstraintLayout) rootView, ivProgressBar, progressBar,
          progressBarLayout, smallCircle, totalCounter, tvProgressBarCounter,
          tvSmallProgressBarCounter);
    }
    // For example, a layout without the large counter text gives a message ending in
    // "id/tvProgressBarCounter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
