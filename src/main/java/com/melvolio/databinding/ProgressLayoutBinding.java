/*
 * Wraps the progress_layout tree with typed references to an image, a SwagPoints view, two
 * ConstraintLayouts and three counter text views. Instances come only from bind, reached directly
 * or through either inflate overload. bind checks six descendant ids in field order and throws at
 * the first one that is absent. progressBarLayout is never looked up, because it is the root
 * itself. It therefore refers to the same object that getRoot returns.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;
import com.melvolio.tasbih.utils.SwagPoints;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProgressBar;

  /**
   * Typed as SwagPoints. If the view under the id progressBar is of another class, the assignment
   * in bind fails with ClassCastException rather than with the missing-id exception.
   */
  @NonNull
  public final SwagPoints progressBar;

  /**
   * Same reference as rootView, because bind takes it from the root instead of searching for it.
   */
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
    // With attachToRoot false, parent only provides layout params. A true attachToParent needs a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the latest lookup, so a break leaves it pointing at the view that was missing.
    missingId: {
      id = R.id.ivProgressBar;
      AppCompatImageView ivProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SwagPoints progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root carries this id, and findChildViewById skips the root, so the root is cast rather
      // than searched. id is left unchanged because this step cannot return null; a root of the
      // wrong class throws ClassCastException here.
      ConstraintLayout progressBarLayout = (ConstraintLayout) rootView;

      id = R.id.smallCircle;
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

      // Reached only after all six lookups succeed. rootView is passed twice in effect, once as
      // the root and once as progressBarLayout.
      return new ProgressLayoutBinding((ConstraintLayout) rootView, ivProgressBar, progressBar,
          progressBarLayout, smallCircle, totalCounter, tvProgressBarCounter,
          tvSmallProgressBarCounter);
    }
    // For example, a missing totalCounter leaves id at R.id.totalCounter, so the message ends in
    // ":id/totalCounter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
