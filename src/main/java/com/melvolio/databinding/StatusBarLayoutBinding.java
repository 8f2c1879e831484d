/*
 * Wraps the status_bar_layout layout, whose root view is itself the status bar background. No
 * children are looked up, so bind cannot fail on a missing id, and both fields refer to the one
 * root view.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.R;

public final class StatusBarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Always the same object as rootView, set from the root in bind.
   */
  @NonNull
  public final View statusBarBackground;

  private StatusBarLayoutBinding(@NonNull View rootView, @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the return value is the root view and not parent. addView
    // attaches it only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.status_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBarLayoutBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the lookup failures the other bindings use. A null view
    // throws here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The background is the root itself, not a child found by id.
    View statusBarBackground = rootView;

    return new StatusBarLayoutBinding(rootView, statusBarBackground);
  }
}
