/*
 * Builds a typed view holder for the prayer-time home screen from an inflated view tree, covering
 * the bottom navigation, date texts, Hijri info icon and background layouts. Both inflate
 * overloads end in bind, which looks up each required child in a fixed order. It wraps each of the
 * two include roots in AppBarBinding or PrayerMainLayoutBinding as soon as that root is found, and
 * throws a NullPointerException naming the first id that is absent. A returned instance therefore
 * holds no null field.
 */
package com.melvolio.salattime.databinding;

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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melvolio.databinding.AppBarBinding;
import com.melvolio.databinding.PrayerMainLayoutBinding;
import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

/**
 * Holds the views of the activity_prayer_time layout, with the included app bar and the home's
 * scrolling body (prayer_main_layout) bound as nested bindings.
 */
public final class ActivityPrayerTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final BanglaTextView bangladatetextAll;

  @NonNull
  public final BanglaTextView hijridatetextAll;

  @NonNull
  public final AppCompatImageView ivHijriDateInfo;

  @NonNull
  public final LinearLayout layoutDateCity;

  /**
   * A binding for the included layout rather than a view; its root view is reached through its own
   * getRoot.
   */
  @NonNull
  public final PrayerMainLayoutBinding prayerMainLayout;

  @NonNull
  public final RelativeLayout layoutHijriDate;

  @NonNull
  public final RelativeLayout relBg;

  @NonNull
  public final View statusBarBackground;

  /**
   * Private, so instances come only from bind, which has checked every argument before calling it.
   */
  private ActivityPrayerTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull BottomNavigationView bottomNavigation,
      @NonNull BanglaTextView bangladatetextAll,
      @NonNull BanglaTextView hijridatetextAll, @NonNull AppCompatImageView ivHijriDateInfo,
      @NonNull LinearLayout layoutDateCity, @NonNull PrayerMainLayoutBinding prayerMainLayout,
      @NonNull RelativeLayout layoutHijriDate,
      @NonNull RelativeLayout relBg, @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.bangladatetextAll = bangladatetextAll;
    this.hijridatetextAll = hijridatetextAll;
    this.ivHijriDateInfo = ivHijriDateInfo;
    this.layoutDateCity = layoutDateCity;
    this.prayerMainLayout = prayerMainLayout;
    this.layoutHijriDate = layoutHijriDate;
    this.relBg = relBg;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrayerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from com.melvolio.salattime.R, not the imported R used for app_bar and
    // statusBarBackground.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_prayer_time, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so true is valid only with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrayerTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups mix com.melvolio.salattime.R ids with ids from the imported R; each one sets id
    // first so the code after the block can name whichever view was missing.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, before bottomNavigation is searched
      // for.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.bangladatetextAll;
      BanglaTextView bangladatetextAll = ViewBindings.findChildViewById(rootView, id);
      if (bangladatetextAll == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.hijridatetext_all;
      BanglaTextView hijridatetextAll = ViewBindings.findChildViewById(rootView, id);
      if (hijridatetextAll == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.ivHijriDateInfo;
      AppCompatImageView ivHijriDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivHijriDateInfo == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.layoutDateCity;
      LinearLayout layoutDateCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateCity == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.prayerMainLayout;
      // Typed as a plain View because only the include's root is needed;
      // PrayerMainLayoutBinding.bind resolves its children on the next line.
      View prayerMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (prayerMainLayout == null) {
        break missingId;
      }
      PrayerMainLayoutBinding binding_prayerMainLayout = PrayerMainLayoutBinding.bind(prayerMainLayout);

      id = com.melvolio.salattime.R.id.layoutHijriDate;
      RelativeLayout layoutHijriDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutHijriDate == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.relBg;
      RelativeLayout relBg = ViewBindings.findChildViewById(rootView, id);
      if (relBg == null) {
        break missingId;
      }

      // Last lookup, and like app_bar it uses the imported R.
      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another class throws ClassCastException rather
      // than the missing-view exception.
      return new ActivityPrayerTimeBinding((RelativeLayout) rootView, binding_appBar,
          bottomNavigation, bangladatetextAll, hijridatetextAll, ivHijriDateInfo, layoutDateCity,
          binding_prayerMainLayout, layoutHijriDate, relBg, statusBarBackground);
    }
    // Example: if bottomNavigation is absent, id holds
    // com.melvolio.salattime.R.id.bottomNavigation here and its full resource name follows
    // "Missing required view with ID: " in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
