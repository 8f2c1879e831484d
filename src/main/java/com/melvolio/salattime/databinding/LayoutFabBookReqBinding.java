/*
 * Binds a layout whose root view is itself the only bound element, exposed as fabBookRequest.
 * inflate creates the view from R.layout.layout_fab_book_req and passes it to bind. bind does no
 * child lookups and only checks the root for null.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.salattime.R;

public final class LayoutFabBookReqBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final View fabBookRequest;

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
    // Attaching happens below by hand rather than in the inflater, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_fab_book_req, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFabBookReqBinding bind(@NonNull View rootView) {
    // The only check in this bind; a null root throws with the message "rootView" instead of
    // failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View fabBookRequest = rootView;

    return new LayoutFabBookReqBinding(rootView, fabBookRequest);
  }
}
