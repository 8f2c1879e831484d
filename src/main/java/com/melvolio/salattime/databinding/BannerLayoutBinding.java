/*
 * Binds the banner_layout view tree, a LinearLayout root holding two TextSwitcher views, to typed
 * fields. Both inflate overloads end in bind. bind finds the body switcher and then the footer
 * switcher among the root's children, and throws a NullPointerException that names whichever is
 * missing first. bannerLayout is the root itself.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextSwitcher bannerBodySwitch;

  @NonNull
  public final TextSwitcher bannerFooterSwitch;

  @NonNull
  public final LinearLayout bannerLayout;

  private BannerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextSwitcher bannerBodySwitch, @NonNull TextSwitcher bannerFooterSwitch,
      @NonNull LinearLayout bannerLayout) {
    this.rootView = rootView;
    this.bannerBodySwitch = bannerBodySwitch;
    this.bannerFooterSwitch = bannerFooterSwitch;
    this.bannerLayout = bannerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. When attachToParent is true it must be
    // non-null, because the root is added to it directly.
    View root = inflater.inflate(R.layout.banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerBodySwitch;
      TextSwitcher bannerBodySwitch = ViewBindings.findChildViewById(rootView, id);
      if (bannerBodySwitch == null) {
        break missingId;
      }

      id = R.id.bannerFooterSwitch;
      TextSwitcher bannerFooterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bannerFooterSwitch == null) {
        break missingId;
      }

      // This is taken by a cast because ViewBindings.findChildViewById searches below the root and
      // cannot return the root itself.
      LinearLayout bannerLayout = (LinearLayout) rootView;

      return new BannerLayoutBinding((LinearLayout) rootView, bannerBodySwitch, bannerFooterSwitch,
          bannerLayout);
    }
    // id still holds the failing lookup, for example R.id.bannerFooterSwitch when only the footer
    // switcher is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
