/*
 * Binds the home notifications block: a reload icon, the root RelativeLayout again as
 * layoutHomeNotifs, a LinearLayout, a PageIndicatorView, a view named shine and a ViewPager2.
 * inflate creates the tree from R.layout.home_notifications and passes it to bind. bind looks up
 * five children by id and builds the holder only if all are present. getRoot and layoutHomeNotifs
 * return the same RelativeLayout.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvolio.R;
import com.melvolio.core_module.library.pageindicatorview.PageIndicatorView;

public final class HomeNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivReload;

  @NonNull
  public final RelativeLayout layoutHomeNotifs;

  @NonNull
  public final LinearLayout layoutPageIndicator;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final View shine;

  @NonNull
  public final ViewPager2 viewPagerNotifs;

  private HomeNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivReload, @NonNull RelativeLayout layoutHomeNotifs,
      @NonNull LinearLayout layoutPageIndicator, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull View shine, @NonNull ViewPager2 viewPagerNotifs) {
    this.rootView = rootView;
    this.ivReload = ivReload;
    this.layoutHomeNotifs = layoutHomeNotifs;
    this.layoutPageIndicator = layoutPageIndicator;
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
    // Attach is set to false so the root takes layout params from parent without joining it.
    // attachToParent true then adds it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.home_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNotificationsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order ivReload, layoutPageIndicator, pageIndicatorView, shine,
    // viewPagerNotifs. The first null breaks out with id set to that view's id.
    missingId: {
      id = R.id.ivReload;
      AppCompatImageView ivReload = ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      // layoutHomeNotifs is the root cast to RelativeLayout, so it needs no id, and a root of
      // another type throws ClassCastException.
      RelativeLayout layoutHomeNotifs = (RelativeLayout) rootView;

      id = R.id.layoutPageIndicator;
      LinearLayout layoutPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageIndicator == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.shine;
      // shine is typed as a plain View, so a view of any class with this id satisfies the lookup.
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
          layoutPageIndicator, pageIndicatorView, shine, viewPagerNotifs);
    }
    // If only viewPagerNotifs is missing, id is R.id.viewPagerNotifs here and the message names it
    // in package:id/viewPagerNotifs form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
