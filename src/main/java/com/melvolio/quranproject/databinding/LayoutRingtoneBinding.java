/*
 * Gives typed access to the views of the layout_ringtone layout, found by id under a
 * RelativeLayout root. Callers either inflate the layout through one of the two inflate methods or
 * wrap an already inflated view with bind; both paths end in bind, which looks up each child view
 * once and keeps it in a final field. If any expected child is missing, bind fails with a
 * NullPointerException that names the missing id, so a layout edit that drops or renames an id
 * shows up at bind time rather than later as a null field.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class LayoutRingtoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BanglaTextView adjustmentTime;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final AppCompatSeekBar sbAdjust;

  @NonNull
  public final BanglaTextView tvSeekbarTitle;

  @NonNull
  public final BanglaTextView tvToneName;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private LayoutRingtoneBinding(@NonNull RelativeLayout rootView,
      @NonNull BanglaTextView adjustmentTime, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivSelected, @NonNull RelativeLayout layoutMain,
      @NonNull AppCompatSeekBar sbAdjust, @NonNull BanglaTextView tvSeekbarTitle,
      @NonNull BanglaTextView tvToneName) {
    this.rootView = rootView;
    this.adjustmentTime = adjustmentTime;
    this.ivPlay = ivPlay;
    this.ivSelected = ivSelected;
    this.layoutMain = layoutMain;
    this.sbAdjust = sbAdjust;
    this.tvSeekbarTitle = tvSeekbarTitle;
    this.tvToneName = tvToneName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and then calling addView keeps the root that bind receives as
    // the inflated view itself; parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first one missing, so the error names only that
   * one, for example ivPlay when adjustment_time was found but ivPlay was not.
   */
  @NonNull
  public static LayoutRingtoneBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips the successful return, and id then holds the lookup
    // that failed.
    missingId: {
      id = R.id.adjustment_time;
      BanglaTextView adjustmentTime = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentTime == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.sbAdjust;
      AppCompatSeekBar sbAdjust = ViewBindings.findChildViewById(rootView, id);
      if (sbAdjust == null) {
        break missingId;
      }

      id = R.id.tvSeekbarTitle;
      BanglaTextView tvSeekbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarTitle == null) {
        break missingId;
      }

      id = R.id.tvToneName;
      BanglaTextView tvToneName = ViewBindings.findChildViewById(rootView, id);
      if (tvToneName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException even when all
      // children were found.
      return new LayoutRingtoneBinding((RelativeLayout) rootView, adjustmentTime, ivPlay, ivSelected,
          layoutMain, sbAdjust, tvSeekbarTitle, tvToneName);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
