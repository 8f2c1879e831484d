/*
 * Builds or wraps the prayer_main_layout view tree and keeps typed, final references to its named
 * views, so callers reach them without repeated lookups. Both inflate overloads end in bind, which
 * is the only path that creates an instance. bind either returns an object with every field filled
 * or throws, naming the first required view it could not find. Five fields are nested binding
 * objects for included sub-layouts. Each is built by that sub-layout's own bind on the view found
 * here, so checks on the views inside an include run inside that nested call.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class PrayerMainLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardSalatSettingsArrow;

  /**
   * Not a view but the binding for an included layout, made by CurrentPrayerLayoutBinding.bind on
   * the view that carries the id currentPrayerLayout.
   */
  @NonNull
  public final CurrentPrayerLayoutBinding currentPrayerLayout;

  @NonNull
  public final CardView cvNoticeRoot;

  @NonNull
  public final LayoutHijriBanglaDateBinding hijriBanglaDate;

  @NonNull
  public final HomeMenuViewBinding homeMenuView;

  @NonNull
  public final AppCompatImageView ivSalatSettingsArrow;

  @NonNull
  public final HomeInfoBinding layoutHomeInfo;

  @NonNull
  public final LayoutCardNoticeBinding layoutHomeInfoSalat;

  @NonNull
  public final LinearLayout layoutHomeMenu;

  @NonNull
  public final LinearLayout layoutPrayerTime;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvPrayerTimes;

  @NonNull
  public final ComposeView sadaqahBanner;

  /**
   * Private, so bind is the only caller, and it calls this only after all thirteen lookups
   * succeeded; no field can end up null.
   */
  private PrayerMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardSalatSettingsArrow, @NonNull CurrentPrayerLayoutBinding currentPrayerLayout,
      @NonNull CardView cvNoticeRoot, @NonNull LayoutHijriBanglaDateBinding hijriBanglaDate,
      @NonNull HomeMenuViewBinding homeMenuView, @NonNull AppCompatImageView ivSalatSettingsArrow,
      @NonNull HomeInfoBinding layoutHomeInfo, @NonNull LayoutCardNoticeBinding layoutHomeInfoSalat,
      @NonNull LinearLayout layoutHomeMenu, @NonNull LinearLayout layoutPrayerTime,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvPrayerTimes,
      @NonNull ComposeView sadaqahBanner) {
    this.rootView = rootView;
    this.cardSalatSettingsArrow = cardSalatSettingsArrow;
    this.currentPrayerLayout = currentPrayerLayout;
    this.cvNoticeRoot = cvNoticeRoot;
    this.hijriBanglaDate = hijriBanglaDate;
    this.homeMenuView = homeMenuView;
    this.ivSalatSettingsArrow = ivSalatSettingsArrow;
    this.layoutHomeInfo = layoutHomeInfo;
    this.layoutHomeInfoSalat = layoutHomeInfoSalat;
    this.layoutHomeMenu = layoutHomeMenu;
    this.layoutPrayerTime = layoutPrayerTime;
    this.nestedScrollView = nestedScrollView;
    this.rvPrayerTimes = rvPrayerTimes;
    this.sadaqahBanner = sadaqahBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayerMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout params declared on the XML root are not applied and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayerMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here and
    // the real attach is the addView below. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.prayer_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayerMainLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the resource id of the latest lookup, so a break out of this labelled block
    // leaves it naming exactly the view that was missing.
    missingId: {
      id = R.id.cardSalatSettingsArrow;
      // findChildViewById searches the descendants of rootView and skips rootView itself. Lookups
      // run in field order and stop at the first null.
      CardView cardSalatSettingsArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardSalatSettingsArrow == null) {
        break missingId;
      }

      id = R.id.currentPrayerLayout;
      View currentPrayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPrayerLayout == null) {
        break missingId;
      }
      // Binding the include right away checks its own required children now; a failure there is
      // thrown by the nested bind, not by the missing-id path below.
      CurrentPrayerLayoutBinding binding_currentPrayerLayout = CurrentPrayerLayoutBinding.bind(currentPrayerLayout);

      id = R.id.cvNoticeRoot;
      CardView cvNoticeRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvNoticeRoot == null) {
        break missingId;
      }

      id = R.id.hijriBanglaDate;
      View hijriBanglaDate = ViewBindings.findChildViewById(rootView, id);
      if (hijriBanglaDate == null) {
        break missingId;
      }
      LayoutHijriBanglaDateBinding binding_hijriBanglaDate = LayoutHijriBanglaDateBinding.bind(hijriBanglaDate);

      id = R.id.homeMenuView;
      View homeMenuView = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuView == null) {
        break missingId;
      }
      HomeMenuViewBinding binding_homeMenuView = HomeMenuViewBinding.bind(homeMenuView);

      id = R.id.ivSalatSettingsArrow;
      AppCompatImageView ivSalatSettingsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSalatSettingsArrow == null) {
        break missingId;
      }

      id = R.id.layoutHomeInfo;
      View layoutHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeInfo == null) {
        break missingId;
      }
      HomeInfoBinding binding_layoutHomeInfo = HomeInfoBinding.bind(layoutHomeInfo);

      id = R.id.layoutHomeInfoSalat;
      View layoutHomeInfoSalat = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeInfoSalat == null) {
        break missingId;
      }
      LayoutCardNoticeBinding binding_layoutHomeInfoSalat = LayoutCardNoticeBinding.bind(layoutHomeInfoSalat);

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

      id = R.id.rvPrayerTimes;
      RecyclerView rvPrayerTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvPrayerTimes == null) {
        break missingId;
      }

      id = R.id.sadaqahBanner;
      ComposeView sadaqahBanner = ViewBindings.findChildViewById(rootView, id);
      if (sadaqahBanner == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast happens here, so a root that is
      // not a RelativeLayout throws ClassCastException instead of the missing-id exception.
      return new PrayerMainLayoutBinding((RelativeLayout) rootView, cardSalatSettingsArrow,
          binding_currentPrayerLayout, cvNoticeRoot, binding_hijriBanglaDate, binding_homeMenuView,
          ivSalatSettingsArrow, binding_layoutHomeInfo, binding_layoutHomeInfoSalat,
          layoutHomeMenu, layoutPrayerTime, nestedScrollView, rvPrayerTimes, sadaqahBanner);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // rvPrayerTimes is absent, id was last set to R.id.rvPrayerTimes and the message ends in
    // ":id/rvPrayerTimes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
