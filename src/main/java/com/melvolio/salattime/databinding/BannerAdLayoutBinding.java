/*
 * Binds the banner_ad_layout view tree, which is a RelativeLayout root with no required children,
 * so bind does no id lookups and cannot report a missing view.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.salattime.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdLayoutBinding bind(@NonNull View rootView) {
    // A null root stops here with a NullPointerException whose message is rootView. Without this
    // check the casts below would let null through, and the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This field and getRoot refer to the same object, and a root of another type throws
    // ClassCastException.
    RelativeLayout bannerAdRelativeLayout = (RelativeLayout) rootView;

    return new BannerAdLayoutBinding((RelativeLayout) rootView, bannerAdRelativeLayout);
  }
}
