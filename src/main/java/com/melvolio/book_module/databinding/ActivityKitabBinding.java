/*
 * Typed view holder for the activity_kitab layout. inflate builds the tree, and bind looks up each
 * required descendant by id, wraps the app bar in its own binding, then stores all views as final
 * fields. The LinearLayout root doubles as rootLayout. Any missing view makes bind throw a
 * NullPointerException naming its id.
 */
package com.melvolio.book_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.melvolio.book_module.R;

public final class ActivityKitabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the app bar view, of the same bar binding type the recycler view screen
   * uses.
   */
  @NonNull
  public final AppBarKitabBinding appBar;

  @NonNull
  public final FloatingActionButton fabInfo;

  @NonNull
  public final FrameLayout noticeViewContainer;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityKitabBinding(@NonNull LinearLayout rootView, @NonNull AppBarKitabBinding appBar,
      @NonNull FloatingActionButton fabInfo, @NonNull FrameLayout noticeViewContainer,
      @NonNull LinearLayout rootLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fabInfo = fabInfo;
    this.noticeViewContainer = noticeViewContainer;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKitabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the root is added to it by hand
   * after inflating with attach false.
   */
  @NonNull
  public static ActivityKitabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kitab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKitabBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // This nested bind checks the bar's own children and may throw first, before fabInfo and the
      // other views are searched.
      AppBarKitabBinding binding_appBar = AppBarKitabBinding.bind(appBar);

      id = R.id.fabInfo;
      FloatingActionButton fabInfo = ViewBindings.findChildViewById(rootView, id);
      if (fabInfo == null) {
        break missingId;
      }

      id = R.id.noticeViewContainer;
      FrameLayout noticeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (noticeViewContainer == null) {
        break missingId;
      }

      // rootLayout is the root view itself, so it has no id lookup. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityKitabBinding((LinearLayout) rootView, binding_appBar, fabInfo,
          noticeViewContainer, rootLayout, tabLayout, viewPager);
    }
    // id still holds the last id tried, so a missing tabLayout gives "Missing required view with
    // ID: <package>:id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
