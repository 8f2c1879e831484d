/*
 * Inflates the tafsir screen layout and returns typed references to its app bar, floating action
 * menu and buttons, status bar backdrop and ViewPager2. Both inflate overloads end in bind, which
 * resolves the views by id in a fixed order and calls the private constructor only after all of
 * them are found, so every public field is non-null. During that pass the app bar view is wrapped
 * in its own QuranAppBarBinding. parentLayout is the root itself, cast rather than searched for.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.dorrovia.utils.fab.FloatingActionButton;
import com.dorrovia.utils.fab.FloatingActionMenu;
import com.melvolio.quranproject.R;

public final class ActivityTafsirBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout object as parentLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view with id app_bar, so its fields reach into that app bar's own children.
   */
  @NonNull
  public final QuranAppBarBinding appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final FloatingActionButton fabTafsirs;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityTafsirBinding(@NonNull LinearLayout rootView, @NonNull QuranAppBarBinding appBar,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionMenu fabMenu,
      @NonNull FloatingActionButton fabShare, @NonNull FloatingActionButton fabTafsirs,
      @NonNull LinearLayout parentLayout, @NonNull View statusBarBackground,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.fabMenu = fabMenu;
    this.fabShare = fabShare;
    this.fabTafsirs = fabTafsirs;
    this.parentLayout = parentLayout;
    this.statusBarBackground = statusBarBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTafsirBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are dropped until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTafsirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, and attaching is done by hand below so that bind always gets the layout's own root. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_tafsir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTafsirBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      View appBar;
      // If app_bar alone is absent, the lookup returns null and id still holds the app_bar id, so
      // the message ends in "id/app_bar".
      id = R.id.app_bar;
      appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs at once, before appBarLayout is checked. Nothing here catches its
      // exceptions, so they propagate ahead of any later missing-view error.
      QuranAppBarBinding binding_appBar = QuranAppBarBinding.bind(appBar);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fabMenu;
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.fabShare;
      FloatingActionButton fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.fabTafsirs;
      FloatingActionButton fabTafsirs = ViewBindings.findChildViewById(rootView, id);
      if (fabTafsirs == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when the children
      // exist.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityTafsirBinding((LinearLayout) rootView, binding_appBar, appBarLayout,
          fabMenu, fabShare, fabTafsirs, parentLayout, statusBarBackground, viewPager);
    }
    // getResourceName turns the int id into its "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
