/*
 * Wraps the activity_error layout, whose RelativeLayout root has no child views bound, so the
 * binding only exposes getRoot(). The inflate overloads inflate the layout and pass its root to
 * bind, which just checks and casts it.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.R;

public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityErrorBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is rejected explicitly
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a RelativeLayout root; any other type throws ClassCastException.
    return new ActivityErrorBinding((RelativeLayout) rootView);
  }
}
