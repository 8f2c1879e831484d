/*
 * Binds the views of the time_activity layout: a LinearLayout root with a TextView, a FrameLayout,
 * a DrawerLayout, a LinearLayout and an ExpandableListView. The app_bar child is not stored
 * directly but wrapped in a nested AppBarBinding. inflate builds the tree and passes its root to
 * bind. bind checks each id in turn, building the nested binding as soon as app_bar is found. If
 * an id is missing, it throws a NullPointerException naming that id.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.databinding.AppBarBinding;

import com.melvolio.namajtime.R;

public final class TimeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the app_bar child rather than the view itself, so that child's
   * own views are reached through this field.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final ExpandableListView leftDrawerExpandList;

  /**
   * Private, so instances come only from bind, after all lookups and the nested app_bar binding
   * have succeeded.
   */
  private TimeActivityBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull TextView cityName, @NonNull FrameLayout contentFrame,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout leftDrawer,
      @NonNull ExpandableListView leftDrawerExpandList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cityName = cityName;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.leftDrawerExpandList = leftDrawerExpandList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from com.melvolio.salattime.R while most view ids come from
    // com.melvolio.namajtime.R.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.time_activity, parent, false);
    // With attachToParent true, parent must be non-null or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeActivityBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The first null in this order ends the search. If app_bar and drawer_layout are both missing,
    // only app_bar is named.
    missingId: {
      // The app_bar id comes from com.melvolio.namajtime.R, unlike the ids below.
      id = R.id.app_bar;
      // Fetched as a plain View because it is only handed to AppBarBinding.bind and is not kept
      // itself.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before city_name is looked up, so any exception it throws leaves this
      // method before the remaining ids are checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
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

      // The root is cast only at the end; a non-LinearLayout root clears every lookup and then
      // throws ClassCastException.
      return new TimeActivityBinding((LinearLayout) rootView, binding_appBar, cityName,
          contentFrame, drawerLayout, leftDrawer, leftDrawerExpandList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
