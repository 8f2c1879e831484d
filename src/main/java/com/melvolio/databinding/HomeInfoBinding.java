/*
 * Binds the home_info layout, whose root LinearLayout is the only view exposed. bind rejects a
 * null root, casts it, and stores it both as the root and as layoutHomeInfo.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.R;

public final class HomeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHomeInfo;

  private HomeInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutHomeInfo) {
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
    // The parent supplies layout params only. The root is added to it below when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.home_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeInfoBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is rootView. The cast
    // below would otherwise let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout layoutHomeInfo = (LinearLayout) rootView;

    return new HomeInfoBinding((LinearLayout) rootView, layoutHomeInfo);
  }
}
