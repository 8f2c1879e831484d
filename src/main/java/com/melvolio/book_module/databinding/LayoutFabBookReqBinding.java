/*
 * Binds the layout_fab_book_req layout, whose root view is itself the
 * FloatingActionButtonExpandable, so there are no children to look up. inflate creates the view
 * and calls bind, which checks the root for null and casts it once. That single cast exposes the
 * view both as the root and as fabBookRequest.
 */
package com.melvolio.book_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.book_module.R;
import com.tuann.floatingactionbuttonexpandable.FloatingActionButtonExpandable;

public final class LayoutFabBookReqBinding implements ViewBinding {
  @NonNull
  private final FloatingActionButtonExpandable rootView;

  /**
   * The same object as rootView; both fields come from the one root passed to bind.
   */
  @NonNull
  public final FloatingActionButtonExpandable fabBookRequest;

  private LayoutFabBookReqBinding(@NonNull FloatingActionButtonExpandable rootView,
      @NonNull FloatingActionButtonExpandable fabBookRequest) {
    this.rootView = rootView;
    this.fabBookRequest = fabBookRequest;
  }

  @Override
  @NonNull
  public FloatingActionButtonExpandable getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFabBookReqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFabBookReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creates the view unattached, and it is added by hand below. That step needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fab_book_req, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFabBookReqBinding bind(@NonNull View rootView) {
    // The root is guarded explicitly because no lookup runs here that would otherwise fail first
    // on a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FloatingActionButtonExpandable fabBookRequest = (FloatingActionButtonExpandable) rootView;

    return new LayoutFabBookReqBinding((FloatingActionButtonExpandable) rootView, fabBookRequest);
  }
}
