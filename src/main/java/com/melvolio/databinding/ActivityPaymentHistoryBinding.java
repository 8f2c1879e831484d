/*
 * Gives typed access to activity_payment_history. bind finds the app bar and profile includes, the
 * tab strip and the pager, in that order, before the private constructor stores them. The two
 * includes are wrapped in their own bindings, and the root is kept as both rootView and
 * rootLayout. Any view not found stops construction with a NullPointerException naming its id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melvolio.R;

/**
 * Binding for activity_payment_history: the app bar, the user's profile and the history tabs.
 */
public final class ActivityPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LayoutProfileBinding layoutProfile;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityPaymentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull LayoutProfileBinding layoutProfile,
      @NonNull LinearLayout rootLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutProfile = layoutProfile;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. The root is added to it below only when
    // attachToParent is true, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so id names the view that was not found.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include's found root is passed on to AppBarBinding.bind, so the app bar's own children
      // are resolved by that class, not here.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.layoutProfile;
      View layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }
      LayoutProfileBinding binding_layoutProfile = LayoutProfileBinding.bind(layoutProfile);

      // The cast sits after both includes are bound, so a root that is not a LinearLayout throws a
      // ClassCastException only once those lookups have succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityPaymentHistoryBinding((LinearLayout) rootView, binding_appBar,
          binding_layoutProfile, rootLayout, tabLayout, viewPager2);
    }
    // For example, with the tabs missing the message names the tabLayout id, and viewPager2 is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
