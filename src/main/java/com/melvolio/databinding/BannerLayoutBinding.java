/*
 * Binds the banner_layout resource to typed fields. inflate builds the view tree and hands its
 * root to bind, which finds the two TextSwitcher children by id and wraps them, together with the
 * root, in an immutable holder. Callers reach the views through the public final fields and the
 * top view through getRoot.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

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
    // The parent is passed only so the inflater can build layout params for it. Attaching stays
    // false here and is done below, so the view returned is always the inflated root. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id keeps the last
    // id tried, so the exception names the first view that was missing.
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

      // bannerLayout is the root itself, not a child lookup. The cast throws ClassCastException if
      // the inflated root is not a LinearLayout.
      LinearLayout bannerLayout = (LinearLayout) rootView;

      return new BannerLayoutBinding((LinearLayout) rootView, bannerBodySwitch, bannerFooterSwitch,
          bannerLayout);
    }
    // Reached only after a lookup returned null. The numeric id becomes its full resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
