/*
 * Wraps a layout whose root view is itself the fabBookRequest view, so the binding holds one view
 * under two names and performs no child lookups.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.R;

public final class LayoutFabBookReqBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View fabBookRequest;

  /**
   * When built by bind, both arguments are the same view.
   */
  private LayoutFabBookReqBinding(@NonNull View rootView, @NonNull View fabBookRequest) {
    this.rootView = rootView;
    this.fabBookRequest = fabBookRequest;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFabBookReqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFabBookReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fab_book_req, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFabBookReqBinding bind(@NonNull View rootView) {
    // The root is used as-is with no cast, so any view type works; only a null root fails, with an
    // exception whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View fabBookRequest = rootView;

    return new LayoutFabBookReqBinding(rootView, fabBookRequest);
  }
}
