/*
 * Wraps the banner_ad_layout tree, whose root is itself a RelativeLayout, in a typed holder.
 * inflate builds the tree and passes it to bind, which casts the root and stores that one object
 * twice: as the private root and as the public bannerAdRelativeLayout field.
 */
package com.melvolio.core_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.core_module.R;

public final class BannerAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerAdRelativeLayout;

  private BannerAdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerAdRelativeLayout) {
    this.rootView = rootView;
    this.bannerAdRelativeLayout = bannerAdRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while attaching
    // is done by hand below. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.banner_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails here with ClassCastException, and this field ends
    // up as the same object as rootView.
    RelativeLayout bannerAdRelativeLayout = (RelativeLayout) rootView;

    return new BannerAdLayoutBinding((RelativeLayout) rootView, bannerAdRelativeLayout);
  }
}
