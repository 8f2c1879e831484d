/*
 * Binds activity_namaj_info, whose LinearLayout root holds an AppBarLayout, a Toolbar, a
 * TabLayout, a ViewPager2, a status bar background and a LinearLayout found under
 * coordinatorLayout. inflate loads the layout and passes its root to bind. bind finds each child
 * by id and throws naming the first one missing. Unlike the app_bar lookups in the other bindings,
 * the app bar here is kept as a raw AppBarLayout, not a nested binding object.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melvolio.R;

public final class ActivityNamajInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Looked up as a LinearLayout under id coordinatorLayout; a view of any other class there throws
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  /**
   * The root itself, cast in bind, and the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final View statusBarBackground;

  /**
   * Resolved from id tab_layout, whose spelling differs from this field's name.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The androidx.appcompat Toolbar class; a framework android.widget.Toolbar under this id would
   * fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityNamajInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout coordinatorLayout,
      @NonNull LinearLayout parentLayout, @NonNull View statusBarBackground,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.parentLayout = parentLayout;
    this.statusBarBackground = statusBarBackground;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNamajInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is attached with addView
   * after inflation.
   */
  @NonNull
  public static ActivityNamajInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_namaj_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNamajInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Checks run appBarLayout, coordinatorLayout, statusBarBackground, tab_layout, toolbar,
    // viewPager2; parentLayout sits between them but cannot fail, since it is the root.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      LinearLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // Cast instead of looked up, so there is no null check here; a non-LinearLayout root throws
      // ClassCastException.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; rootView and parentLayout are the same view.
      return new ActivityNamajInfoBinding((LinearLayout) rootView, appBarLayout, coordinatorLayout,
          parentLayout, statusBarBackground, tabLayout, toolbar, viewPager2);
    }
    // id holds the first id that was not found, resolved here to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
