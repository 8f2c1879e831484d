/*
 * Holds typed references to the views of the home_notifications layout: a RelativeLayout root with
 * a reload image, a ViewPager2, a PageIndicatorView from the core module library and a view named
 * shine. Both inflate overloads end in bind, which also takes a view inflated elsewhere. bind
 * looks up four children by id and fails with the first missing one's resource name, so an
 * instance always has all fields set. layoutHomeNotifs is the root itself.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvolio.core_module.library.pageindicatorview.PageIndicatorView;
import com.melvolio.salattime.R;

public final class HomeNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivReload;

  /**
   * Not looked up: bind assigns the cast root, so this equals getRoot().
   */
  @NonNull
  public final RelativeLayout layoutHomeNotifs;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  /**
   * Typed only as View, so no particular widget class is required for this id.
   */
  @NonNull
  public final View shine;

  @NonNull
  public final ViewPager2 viewPagerNotifs;

  private HomeNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivReload, @NonNull RelativeLayout layoutHomeNotifs,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull View shine,
      @NonNull ViewPager2 viewPagerNotifs) {
    this.rootView = rootView;
    this.ivReload = ivReload;
    this.layoutHomeNotifs = layoutHomeNotifs;
    this.pageIndicatorView = pageIndicatorView;
    this.shine = shine;
    this.viewPagerNotifs = viewPagerNotifs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root that parent's layout params without attaching it.
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.home_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNotificationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in the order ivReload, pageIndicatorView, shine, viewPagerNotifs. The
    // exception names the first absent view in that order.
    missingId: {
      id = R.id.ivReload;
      AppCompatImageView ivReload = ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This happens only after
      // ivReload was found.
      RelativeLayout layoutHomeNotifs = (RelativeLayout) rootView;

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.shine;
      View shine = ViewBindings.findChildViewById(rootView, id);
      if (shine == null) {
        break missingId;
      }

      id = R.id.viewPagerNotifs;
      ViewPager2 viewPagerNotifs = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNotifs == null) {
        break missingId;
      }

      return new HomeNotificationsBinding((RelativeLayout) rootView, ivReload, layoutHomeNotifs,
          pageIndicatorView, shine, viewPagerNotifs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
