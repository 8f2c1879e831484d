/*
 * Binds a layout whose root is a RelativeLayout with no required children, so bind only checks and
 * casts the root and looks nothing up.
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

/**
 * A view binding using RelativeLayout
 */
public final class BannerAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand after inflating unattached keeps the layout root as the view handed
    // to bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.banner_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdLayoutBinding bind(@NonNull View rootView) {
    // This is checked at run time because @NonNull is not enforced. A root that is not a
    // RelativeLayout fails later with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout bannerAdRelativeLayout = (RelativeLayout) rootView;

    return new BannerAdLayoutBinding((RelativeLayout) rootView, bannerAdRelativeLayout);
  }
}
