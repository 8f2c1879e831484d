/*
 * Holds typed references to the views of the namaz_custom_row layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout and hand the root to bind. bind looks
 * up nine children by ID and passes them to the private constructor. The root is stored both as
 * rootView, returned by getRoot, and as layoutSalatRow. layoutNamazCustomRow is a separate
 * RelativeLayout found inside the root.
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

public final class NamazCustomRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlarmIcon;

  @NonNull
  public final AppCompatImageView ivNamazIcon;

  /**
   * This is a child RelativeLayout found by ID, and it is a different object from the root,
   * although both have the same type.
   */
  @NonNull
  public final RelativeLayout layoutNamazCustomRow;

  /**
   * This is the same object as rootView. bind assigns it by casting the root, not through a
   * lookup.
   */
  @NonNull
  public final RelativeLayout layoutSalatRow;

  /**
   * This field is found by R.id.namaz_time_info_layout; the field name is the camel-case form of
   * that ID.
   */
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
  public final View viewBottom;

  /**
   * The constructor is private so that instances come only from bind. Two image views, two
   * RelativeLayouts and four text views share types, so a swapped argument in bind's call would
   * compile silently.
   */
  private NamazCustomRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAlarmIcon, @NonNull AppCompatImageView ivNamazIcon,
      @NonNull RelativeLayout layoutNamazCustomRow, @NonNull RelativeLayout layoutSalatRow,
      @NonNull CardView namazTimeInfoLayout, @NonNull BanglaTextView tvNamazName,
      @NonNull BanglaTextView tvNamazTime, @NonNull BanglaTextView tvNamazType,
      @NonNull BanglaTextView tvTimeRemaining, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivAlarmIcon = ivAlarmIcon;
    this.ivNamazIcon = ivNamazIcon;
    this.layoutNamazCustomRow = layoutNamazCustomRow;
    this.layoutSalatRow = layoutSalatRow;
    this.namazTimeInfoLayout = namazTimeInfoLayout;
    this.tvNamazName = tvNamazName;
    this.tvNamazTime = tvNamazTime;
    this.tvNamazType = tvNamazType;
    this.tvTimeRemaining = tvTimeRemaining;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamazCustomRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamazCustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only supplies layout params, and the explicit addView
    // below does the attaching. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.namaz_custom_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamazCustomRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource ID.
    int id;
    // Lookups run in field order and stop at the first null, which leaves id set to the ID that
    // failed. A found view of the wrong class throws ClassCastException instead.
    missingId: {
      id = R.id.ivAlarmIcon;
      AppCompatImageView ivAlarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmIcon == null) {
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

      // This cast runs after three lookups and changes no ID, so a missing-view report can never
      // name the root. A root that is not a RelativeLayout throws ClassCastException here.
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

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new NamazCustomRowBinding((RelativeLayout) rootView, ivAlarmIcon, ivNamazIcon,
          layoutNamazCustomRow, layoutSalatRow, namazTimeInfoLayout, tvNamazName, tvNamazTime,
          tvNamazType, tvTimeRemaining, viewBottom);
    }
    // For example, if tvNamazTime is absent, id equals R.id.tvNamazTime and the message reads
    // "Missing required view with ID: <package>:id/tvNamazTime". tvNamazType, tvTimeRemaining and
    // viewBottom are then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
