/*
 * Binds the prayer_main_layout screen, a RelativeLayout root with a settings card, menu arrows,
 * menu and prayer-time containers, a nested scroll view, two RecyclerViews and two separator
 * views. inflate creates the tree and hands it to bind. bind resolves twelve descendants one at a
 * time in a fixed order. The first missing one ends the lookups, and its resource name goes into
 * the thrown exception. A finished binding holds a reference to every one of the twelve views.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

/**
 * The fields are final references into one inflated tree, so all of them stay valid as long as
 * that tree is in use.
 */
public final class PrayerMainLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardSalatSettingsArrow;

  @NonNull
  public final AppCompatImageView ivMenuArrowBottom;

  @NonNull
  public final AppCompatImageView ivMenuArrowTop;

  @NonNull
  public final AppCompatImageView ivSalatSettingsArrow;

  @NonNull
  public final LinearLayout layoutBottomMenu;

  @NonNull
  public final LinearLayout layoutHomeMenu;

  @NonNull
  public final LinearLayout layoutPrayerTime;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvHomeMenu;

  @NonNull
  public final RecyclerView rvPrayerTimes;

  @NonNull
  public final View viewSalatMenuSeparator;

  @NonNull
  public final View viewTodayNewsSeparator;

  /**
   * The constructor only stores its arguments; all checks have already run in bind, its only
   * caller.
   */
  private PrayerMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardSalatSettingsArrow, @NonNull AppCompatImageView ivMenuArrowBottom,
      @NonNull AppCompatImageView ivMenuArrowTop,
      @NonNull AppCompatImageView ivSalatSettingsArrow, @NonNull LinearLayout layoutBottomMenu,
      @NonNull LinearLayout layoutHomeMenu, @NonNull LinearLayout layoutPrayerTime,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvHomeMenu,
      @NonNull RecyclerView rvPrayerTimes, @NonNull View viewSalatMenuSeparator,
      @NonNull View viewTodayNewsSeparator) {
    this.rootView = rootView;
    this.cardSalatSettingsArrow = cardSalatSettingsArrow;
    this.ivMenuArrowBottom = ivMenuArrowBottom;
    this.ivMenuArrowTop = ivMenuArrowTop;
    this.ivSalatSettingsArrow = ivSalatSettingsArrow;
    this.layoutBottomMenu = layoutBottomMenu;
    this.layoutHomeMenu = layoutHomeMenu;
    this.layoutPrayerTime = layoutPrayerTime;
    this.nestedScrollView = nestedScrollView;
    this.rvHomeMenu = rvHomeMenu;
    this.rvPrayerTimes = rvPrayerTimes;
    this.viewSalatMenuSeparator = viewSalatMenuSeparator;
    this.viewTodayNewsSeparator = viewTodayNewsSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayerMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayerMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment and then calling addView keeps root pointing at the new layout
    // while still letting a parent size it.
    View root = inflater.inflate(R.layout.prayer_main_layout, parent, false);
    // A true attachToParent with a null parent would fail at the addView call, so callers that
    // pass true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are resolved in the order the fields are declared, so on an incomplete layout the error
   * names the first missing view in that order.
   */
  @NonNull
  public static PrayerMainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path when its view is missing.
    int id;
    missingId: {
      // The same id variable is reused for every lookup, which is how the code after the labeled
      // block knows which id failed.
      id = R.id.cardSalatSettingsArrow;
      CardView cardSalatSettingsArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardSalatSettingsArrow == null) {
        break missingId;
      }

      id = R.id.ivMenuArrowBottom;
      AppCompatImageView ivMenuArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuArrowBottom == null) {
        break missingId;
      }

      id = R.id.ivMenuArrowTop;
      AppCompatImageView ivMenuArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuArrowTop == null) {
        break missingId;
      }

      id = R.id.ivSalatSettingsArrow;
      AppCompatImageView ivSalatSettingsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSalatSettingsArrow == null) {
        break missingId;
      }

      id = R.id.layoutBottomMenu;
      LinearLayout layoutBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomMenu == null) {
        break missingId;
      }

      id = R.id.layoutHomeMenu;
      LinearLayout layoutHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeMenu == null) {
        break missingId;
      }

      id = R.id.layoutPrayerTime;
      LinearLayout layoutPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrayerTime == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvHomeMenu;
      RecyclerView rvHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeMenu == null) {
        break missingId;
      }

      // This id is taken from com.melvolio.namajtime.R rather than com.melvolio.salattime.R, so the lookup
      // matches only if the inflated layout uses that same id value.
      id = com.melvolio.namajtime.R.id.rvPrayerTimes;
      RecyclerView rvPrayerTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvPrayerTimes == null) {
        break missingId;
      }

      id = R.id.viewSalatMenuSeparator;
      // Both separators are typed as plain View, so any view class with these ids passes.
      View viewSalatMenuSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSalatMenuSeparator == null) {
        break missingId;
      }

      id = R.id.viewTodayNewsSeparator;
      View viewTodayNewsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTodayNewsSeparator == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must still be a RelativeLayout or
      // the cast throws.
      return new PrayerMainLayoutBinding((RelativeLayout) rootView, cardSalatSettingsArrow,
          ivMenuArrowBottom, ivMenuArrowTop, ivSalatSettingsArrow, layoutBottomMenu, layoutHomeMenu,
          layoutPrayerTime, nestedScrollView, rvHomeMenu, rvPrayerTimes, viewSalatMenuSeparator,
          viewTodayNewsSeparator);
    }
    // The message carries the full resource name, so a missing home menu list would be reported by
    // a name ending in "id/rvHomeMenu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
