/*
 * Wraps the home_info layout, whose LinearLayout root is also exposed as layoutHomeInfo. No child
 * views are looked up, so binding cannot fail on a missing id. It fails only on a null view or on
 * a root of another type.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.salattime.R;

public final class HomeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout layoutHomeInfo;

  private HomeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHomeInfo) {
    this.rootView = rootView;
    this.layoutHomeInfo = layoutHomeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeInfoBinding bind(@NonNull View rootView) {
    // This check is explicit because no child lookup would otherwise reject a null view before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout layoutHomeInfo = (LinearLayout) rootView;

    return new HomeInfoBinding((LinearLayout) rootView, layoutHomeInfo);
  }
}
