/*
 * Holds typed references to the views of the dua_activity_main layout, so callers reach them
 * without doing their own id lookups. The inflate overloads build the view tree and hand it to
 * bind. bind looks up each required child by id in a fixed order, and calls the private
 * constructor only after all of them are found. A missing view stops the lookup and raises a
 * NullPointerException naming that id. Every field is final and points into the single tree that
 * getRoot returns.
 */
package com.melvolio.salattime.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.databinding.AppBarBinding;

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;
import com.utils.CustomFontBanglaEditText;

public final class DuaActivityMainBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind casts it to LinearLayout, so it is also the
   * object stored in rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the view found under the app_bar id, not the raw view
   * itself.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ExpandableListView expListView;

  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final ExpandableListView leftDrawerExpandList;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CustomFontBanglaEditText search;

  @NonNull
  public final Button searchClose;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final BanglaTextView tvEmpty;

  /**
   * Private, so instances come only from bind once every view has been found; it stores its
   * arguments with no further checks.
   */
  private DuaActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull DrawerLayout drawerLayout, @NonNull ExpandableListView expListView,
      @NonNull LinearLayout leftDrawer, @NonNull ExpandableListView leftDrawerExpandList,
      @NonNull LinearLayout rootLayout, @NonNull CustomFontBanglaEditText search,
      @NonNull Button searchClose, @NonNull RelativeLayout searchLayout,
      @NonNull View statusBarBackground, @NonNull BanglaTextView tvEmpty) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.expListView = expListView;
    this.leftDrawer = leftDrawer;
    this.leftDrawerExpandList = leftDrawerExpandList;
    this.rootLayout = rootLayout;
    this.search = search;
    this.searchClose = searchClose;
    this.searchLayout = searchLayout;
    this.statusBarBackground = statusBarBackground;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DuaActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuaActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take its layout params; attachToRoot is false so
    // inflate returns the layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.dua_activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      View app_bar;
      // This id and statusBarBackground come from com.melvolio.namajtime.R while the others use
      // com.melvolio.salattime.R; both classes must define the same ids for the lookup to work.
      id = R.id.app_bar;
      app_bar = ViewBindings.findChildViewById(rootView, id);
      if (app_bar == null) {
        break missingId;
      }
      // The found view goes to the nested binding at once, before any later id is looked up.
      AppBarBinding binding_appBar = AppBarBinding.bind(app_bar);

      id = com.melvolio.salattime.R.id.drawer_layout;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when
      // nothing matches, which is what each null check below relies on.
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.expListView;
      ExpandableListView expListView = ViewBindings.findChildViewById(rootView, id);
      if (expListView == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.left_drawer;
      LinearLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.left_drawer_expand_list;
      ExpandableListView leftDrawerExpandList = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerExpandList == null) {
        break missingId;
      }

      // The root is itself rootLayout, so it is taken by cast with no lookup; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = com.melvolio.salattime.R.id.search;
      CustomFontBanglaEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.searchClose;
      Button searchClose = ViewBindings.findChildViewById(rootView, id);
      if (searchClose == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvEmpty;
      BanglaTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView and rootLayout are passed as the
      // same object.
      return new DuaActivityMainBinding((LinearLayout) rootView, binding_appBar, drawerLayout,
          expListView, leftDrawer, leftDrawerExpandList, rootLayout, search, searchClose,
          searchLayout, statusBarBackground, tvEmpty);
    }
    // id still holds the lookup that failed, so if only the search box is absent, the message ends
    // with its resource name in the form package:id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
