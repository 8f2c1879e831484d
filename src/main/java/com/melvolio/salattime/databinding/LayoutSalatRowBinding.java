/*
 * Wraps the salat row layout so callers can reach its icons, text views, card and spacer views
 * through typed final fields instead of repeated id lookups. Both inflate methods read the layout
 * resource and pass its root to bind. bind looks up each required child in a fixed order and only
 * then calls the private constructor. If any lookup fails, bind throws a NullPointerException
 * naming that id, so any instance that exists has every field set. The root view also serves as
 * the layoutSalatRow field.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class LayoutSalatRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as layoutSalatRow, because bind fills both from one
   * cast of the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlarmIcon;

  @NonNull
  public final AppCompatImageView ivMosqueMode;

  @NonNull
  public final AppCompatImageView ivNamazIcon;

  @NonNull
  public final RelativeLayout layoutNamazCustomRow;

  @NonNull
  public final RelativeLayout layoutSalatRow;

  @NonNull
  public final CardView namazTimeInfoLayout;

  @NonNull
  public final BanglaTextView tvNamazName;

  @NonNull
  public final BanglaTextView tvNamazTime;

  @NonNull
  public final BanglaTextView tvNamazType;

  @NonNull
  public final BanglaTextView tvTimeRemaining;

  @NonNull
  public final View viewAlarmLeft;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewMosqueModeLeft;

  /**
   * Private so that instances come only from bind, which has already checked each view for null
   * before calling here.
   */
  private LayoutSalatRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAlarmIcon, @NonNull AppCompatImageView ivMosqueMode,
      @NonNull AppCompatImageView ivNamazIcon, @NonNull RelativeLayout layoutNamazCustomRow,
      @NonNull RelativeLayout layoutSalatRow, @NonNull CardView namazTimeInfoLayout,
      @NonNull BanglaTextView tvNamazName, @NonNull BanglaTextView tvNamazTime,
      @NonNull BanglaTextView tvNamazType, @NonNull BanglaTextView tvTimeRemaining,
      @NonNull View viewAlarmLeft, @NonNull View viewBottom, @NonNull View viewMosqueModeLeft) {
    this.rootView = rootView;
    this.ivAlarmIcon = ivAlarmIcon;
    this.ivMosqueMode = ivMosqueMode;
    this.ivNamazIcon = ivNamazIcon;
    this.layoutNamazCustomRow = layoutNamazCustomRow;
    this.layoutSalatRow = layoutSalatRow;
    this.namazTimeInfoLayout = namazTimeInfoLayout;
    this.tvNamazName = tvNamazName;
    this.tvNamazTime = tvNamazTime;
    this.tvNamazType = tvNamazType;
    this.tvTimeRemaining = tvTimeRemaining;
    this.viewAlarmLeft = viewAlarmLeft;
    this.viewBottom = viewBottom;
    this.viewMosqueModeLeft = viewMosqueModeLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets default layout params and is not attached anywhere.
   */
  @NonNull
  public static LayoutSalatRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false at this call, so the parent only supplies layout params; the
    // addView below does the attaching. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_salat_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalatRowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed; the error message below needs it.
    int id;
    missingId: {
      id = R.id.ivAlarmIcon;
      // findChildViewById searches the views beneath the root, not the root itself, and returns
      // null when none has the id.
      AppCompatImageView ivAlarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmIcon == null) {
        break missingId;
      }

      id = R.id.ivMosqueMode;
      AppCompatImageView ivMosqueMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMosqueMode == null) {
        break missingId;
      }

      id = R.id.ivNamazIcon;
      AppCompatImageView ivNamazIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNamazIcon == null) {
        break missingId;
      }

      id = R.id.layoutNamazCustomRow;
      RelativeLayout layoutNamazCustomRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutNamazCustomRow == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it needs no null check. A root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      RelativeLayout layoutSalatRow = (RelativeLayout) rootView;

      id = R.id.namaz_time_info_layout;
      CardView namazTimeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (namazTimeInfoLayout == null) {
        break missingId;
      }

      id = R.id.tvNamazName;
      BanglaTextView tvNamazName = ViewBindings.findChildViewById(rootView, id);
      if (tvNamazName == null) {
        break missingId;
      }

      id = R.id.tvNamazTime;
      BanglaTextView tvNamazTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNamazTime == null) {
        break missingId;
      }

      id = R.id.tvNamazType;
      BanglaTextView tvNamazType = ViewBindings.findChildViewById(rootView, id);
      if (tvNamazType == null) {
        break missingId;
      }

      id = R.id.tvTimeRemaining;
      BanglaTextView tvTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemaining == null) {
        break missingId;
      }

      id = R.id.viewAlarmLeft;
      View viewAlarmLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarmLeft == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewMosqueModeLeft;
      View viewMosqueModeLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewMosqueModeLeft == null) {
        break missingId;
      }

      return new LayoutSalatRowBinding((RelativeLayout) rootView, ivAlarmIcon, ivMosqueMode,
          ivNamazIcon, layoutNamazCustomRow, layoutSalatRow, namazTimeInfoLayout, tvNamazName,
          tvNamazTime, tvNamazType, tvTimeRemaining, viewAlarmLeft, viewBottom, viewMosqueModeLeft);
    }
    // Only reached through a break. Example: if ivAlarmIcon is found but ivMosqueMode is not, id
    // equals R.id.ivMosqueMode at the break, so the message names that entry and no later lookup
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
