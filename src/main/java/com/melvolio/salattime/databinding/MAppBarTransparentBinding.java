/*
 * Gives typed access to the Toolbar at the root of m_app_bar_transparent. Both inflate overloads
 * build the view and pass it to bind, which only checks for null and casts, because this layout
 * has no child views to look up.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.melvolio.salattime.R;

public final class MAppBarTransparentBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private MAppBarTransparentBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MAppBarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MAppBarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the parent shapes the layout params but the
    // view is not attached here. It is added below, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.m_app_bar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MAppBarTransparentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MAppBarTransparentBinding((Toolbar) rootView);
  }
}
