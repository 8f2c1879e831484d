/*
 * Wraps the kprogresshud_hud layout, whose root is a BackgroundLayout, and exposes a FrameLayout
 * container and two TextViews as typed fields. inflate creates the view and optionally adds it to
 * a parent, then calls bind. bind checks container, details_label and label in that order and
 * throws a NullPointerException naming the first one missing. The root is exposed twice, through
 * getRoot and through the background field, and both refer to the same object.
 */
package com.melvolio.core_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.R;
import com.melvolio.core_module.library.kprogresshud.BackgroundLayout;

public final class KprogresshudHudBinding implements ViewBinding {
  /**
   * Returned by getRoot and always the same instance as background, because bind passes the one
   * casted root for both.
   */
  @NonNull
  private final BackgroundLayout rootView;

  /**
   * This field is not looked up by id but taken from the root view itself. Changing it therefore
   * changes the root.
   */
  @NonNull
  public final BackgroundLayout background;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final TextView label;

  private KprogresshudHudBinding(@NonNull BackgroundLayout rootView,
      @NonNull BackgroundLayout background, @NonNull FrameLayout container,
      @NonNull TextView detailsLabel, @NonNull TextView label) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.detailsLabel = detailsLabel;
    this.label = label;
  }

  @Override
  @NonNull
  public BackgroundLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KprogresshudHudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KprogresshudHudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the view is added
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.kprogresshud_hud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KprogresshudHudBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup and no null check are needed for this field because it is the root. The cast
      // fails with ClassCastException if the root is not a BackgroundLayout.
      BackgroundLayout background = (BackgroundLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.details_label;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      // label is checked last, so it is reported only when container and details_label were both
      // found.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new KprogresshudHudBinding((BackgroundLayout) rootView, background, container,
          detailsLabel, label);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, for example
    // ending in id/label, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
