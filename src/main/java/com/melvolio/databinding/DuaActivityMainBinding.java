/*
 * Binds the dua_activity_main tree into final fields. Its LinearLayout root holds a drawer, two
 * ExpandableListViews, a fragment container, a search row, a background view and an empty-state
 * label. Two entries, appBar and layoutHomeInfo, are included layouts. bind finds their root views
 * and hands them to AppBarBinding.bind and LayoutCardNoticeBinding.bind, storing the nested
 * bindings rather than the views. bind checks twelve ids in a fixed order and throws naming the
 * first missing one. rootLayout is the root itself, not a lookup.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaEditText;
import com.utils.BanglaTextView;

public final class DuaActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included app bar. Views inside that layout are reached through it, not
   * through fields here.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ExpandableListView expListView;

  @NonNull
  public final FragmentContainerView fragmentContainerDua;

  /**
   * Nested binding for the included notice card, built from the view found under layoutHomeInfo.
   */
  @NonNull
  public final LayoutCardNoticeBinding layoutHomeInfo;

  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final ExpandableListView leftDrawerExpandList;

  /**
   * Typed as plain View, so any view class under navBarBackground is accepted.
   */
  @NonNull
  public final View navBarBackground;

  /**
   * Same object as rootView, as set in bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaEditText search;

  @NonNull
  public final Button searchClose;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final BanglaTextView tvEmpty;

  private DuaActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull DrawerLayout drawerLayout, @NonNull ExpandableListView expListView,
      @NonNull FragmentContainerView fragmentContainerDua,
      @NonNull LayoutCardNoticeBinding layoutHomeInfo, @NonNull LinearLayout leftDrawer,
      @NonNull ExpandableListView leftDrawerExpandList, @NonNull View navBarBackground,
      @NonNull LinearLayout rootLayout, @NonNull BanglaEditText search, @NonNull Button searchClose,
      @NonNull RelativeLayout searchLayout, @NonNull BanglaTextView tvEmpty) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.expListView = expListView;
    this.fragmentContainerDua = fragmentContainerDua;
    this.layoutHomeInfo = layoutHomeInfo;
    this.leftDrawer = leftDrawer;
    this.leftDrawerExpandList = leftDrawerExpandList;
    this.navBarBackground = navBarBackground;
    this.rootLayout = rootLayout;
    this.search = search;
    this.searchClose = searchClose;
    this.searchLayout = searchLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuaActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuaActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. The parent, if given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.dua_activity_main, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. Each included layout is bound right after its root is found, so
    // a failure inside it stops bind before the later ids are checked.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Any exception thrown by AppBarBinding.bind propagates directly instead of going through
      // the missingId path below.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.expListView;
      ExpandableListView expListView = ViewBindings.findChildViewById(rootView, id);
      if (expListView == null) {
        break missingId;
      }

      id = R.id.fragmentContainerDua;
      FragmentContainerView fragmentContainerDua = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerDua == null) {
        break missingId;
      }

      id = R.id.layoutHomeInfo;
      View layoutHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeInfo == null) {
        break missingId;
      }
      // Same pattern as appBar: the found view goes to the included layout's own bind, whose
      // exceptions also propagate directly.
      LayoutCardNoticeBinding binding_layoutHomeInfo = LayoutCardNoticeBinding.bind(layoutHomeInfo);

      id = R.id.left_drawer;
      LinearLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.left_drawer_expand_list;
      ExpandableListView leftDrawerExpandList = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerExpandList == null) {
        break missingId;
      }

      id = R.id.navBarBackground;
      View navBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navBarBackground == null) {
        break missingId;
      }

      // Taken from the root by cast because the child lookup does not test the root itself. A
      // non-LinearLayout root throws ClassCastException here, before search, searchClose,
      // searchLayout and tvEmpty are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.search;
      BanglaEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchClose;
      Button searchClose = ViewBindings.findChildViewById(rootView, id);
      if (searchClose == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      BanglaTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root argument and rootLayout are the same LinearLayout, so getRoot and rootLayout
      // return one view.
      return new DuaActivityMainBinding((LinearLayout) rootView, binding_appBar, drawerLayout,
          expListView, fragmentContainerDua, binding_layoutHomeInfo, leftDrawer,
          leftDrawerExpandList, navBarBackground, rootLayout, search, searchClose, searchLayout,
          tvEmpty);
    }
    // Converts the id left by the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
