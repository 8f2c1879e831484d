/*
 * Binds the m_final_layout tree: a RelativeLayout root holding an app bar and a DrawerLayout. bind
 * finds the app bar view and wraps it in its own MAppBarChapterBinding, then finds the drawer. If
 * either lookup fails, bind throws a NullPointerException with that view's resource name.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;

/**
 * R here is com.melvolio.namajtime.R, while the layout and drawer_layout use com.melvolio.salattime.R
 * explicitly; both R classes must define the IDs used.
 */
public final class MFinalLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MAppBarChapterBinding appBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  private MFinalLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MAppBarChapterBinding appBar,
      @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MFinalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MFinalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.melvolio.salattime.R.layout.m_final_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MFinalLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id comes from the imported R. If the two R classes give app_bar different values, the
      // lookup misses and bind throws, reporting app_bar.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before drawer_layout is looked up, so any exception it throws comes
      // before the drawer check.
      MAppBarChapterBinding binding_appBar = MAppBarChapterBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      // appBar holds the nested binding object, not the raw view; its root view is reached through
      // that binding.
      return new MFinalLayoutBinding((RelativeLayout) rootView, binding_appBar, drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
