/*
 * Exposes the layout_salat_row layout, rooted at a RelativeLayout, as sixteen public view fields:
 * six image views, two RelativeLayouts, a CardView, four BanglaTextView texts and three plain
 * Views. Callers either use one of the inflate overloads, which delegate to bind, or call bind on
 * a root they already hold. bind resolves fifteen children by id in field order and returns a
 * fully filled instance, or throws naming the first missing id.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutSalatRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlarmIcon;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivMosqueMode;

  @NonNull
  public final AppCompatImageView ivNamazIcon;

  @NonNull
  public final AppCompatImageView ivNamazManualAdjustment;

  @NonNull
  public final AppCompatImageView ivVerification;

  @NonNull
  public final RelativeLayout layoutNamazCustomRow;

  /**
   * Same object as rootView; bind sets it by casting the root, with no id lookup.
   */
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

  /**
   * Typed only as View, so any view class under this id is accepted; the same holds for viewBottom
   * and viewMosqueModeLeft.
   */
  @NonNull
  public final View viewAlarmLeft;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewMosqueModeLeft;

  private LayoutSalatRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAlarmIcon, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatImageView ivMosqueMode, @NonNull AppCompatImageView ivNamazIcon,
      @NonNull AppCompatImageView ivNamazManualAdjustment,
      @NonNull AppCompatImageView ivVerification,
      @NonNull RelativeLayout layoutNamazCustomRow, @NonNull RelativeLayout layoutSalatRow,
      @NonNull CardView namazTimeInfoLayout, @NonNull BanglaTextView tvNamazName,
      @NonNull BanglaTextView tvNamazTime, @NonNull BanglaTextView tvNamazType,
      @NonNull BanglaTextView tvTimeRemaining, @NonNull View viewAlarmLeft,
      @NonNull View viewBottom, @NonNull View viewMosqueModeLeft) {
    this.rootView = rootView;
    this.ivAlarmIcon = ivAlarmIcon;
    this.ivInfo = ivInfo;
    this.ivMosqueMode = ivMosqueMode;
    this.ivNamazIcon = ivNamazIcon;
    this.ivNamazManualAdjustment = ivNamazManualAdjustment;
    this.ivVerification = ivVerification;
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

  /**
   * Returns the root given to bind, which is the same object as layoutSalatRow.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are built and the view is attached
   * nowhere; the caller must add getRoot() to a container.
   */
  @NonNull
  public static LayoutSalatRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, is the explicit addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_salat_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalatRowBinding bind(@NonNull View rootView) {
    // Tracks the id of the most recent lookup; after a break it is the id that was absent.
    int id;
    missingId: {
      id = R.id.ivAlarmIcon;
      AppCompatImageView ivAlarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmIcon == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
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

      id = R.id.ivNamazManualAdjustment;
      AppCompatImageView ivNamazManualAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (ivNamazManualAdjustment == null) {
        break missingId;
      }

      id = R.id.ivVerification;
      AppCompatImageView ivVerification = ViewBindings.findChildViewById(rootView, id);
      if (ivVerification == null) {
        break missingId;
      }

      id = R.id.layoutNamazCustomRow;
      RelativeLayout layoutNamazCustomRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutNamazCustomRow == null) {
        break missingId;
      }

      // This cast sits between lookups but sets no id, so a wrong root type fails with
      // ClassCastException rather than the missing-view exception. id still holds
      // layoutNamazCustomRow's id here, which is never read because no break follows before the
      // next assignment.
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

      // Reached only when all fifteen lookups succeeded; the root is passed both as rootView and
      // as layoutSalatRow.
      return new LayoutSalatRowBinding((RelativeLayout) rootView, ivAlarmIcon, ivInfo, ivMosqueMode,
          ivNamazIcon, ivNamazManualAdjustment, ivVerification, layoutNamazCustomRow, layoutSalatRow,
          namazTimeInfoLayout, tvNamazName, tvNamazTime, tvNamazType, tvTimeRemaining,
          viewAlarmLeft, viewBottom, viewMosqueModeLeft);
    }
    // Example: if ivInfo and tvNamazTime are both missing, ivInfo is checked first, so the message
    // is built from the resource name of R.id.ivInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
