/*
 * Wraps a layout whose root is a RelativeLayout and exposes that root twice, through getRoot and
 * as bannerAdRelativeLayout, without looking up any child.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.quranproject.R;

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
    // The parent only supplies layout params here, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.banner_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdLayoutBinding bind(@NonNull View rootView) {
    // The only check in bind: a null view fails here with the message "rootView" rather than later
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    RelativeLayout bannerAdRelativeLayout = (RelativeLayout) rootView;

    return new BannerAdLayoutBinding((RelativeLayout) rootView, bannerAdRelativeLayout);
  }
}
