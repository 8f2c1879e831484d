/*
 * Wraps the root Toolbar of R.layout.m_app_bar_transparent in a binding that exposes no child
 * views, only the root through getRoot(). Both inflate methods pass the inflated view to bind,
 * which performs no child lookups.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.melvolio.R;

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
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.m_app_bar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MAppBarTransparentBinding bind(@NonNull View rootView) {
    // With no children to look up, bind can fail in only two ways: this null check and the Toolbar
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MAppBarTransparentBinding((Toolbar) rootView);
  }
}
