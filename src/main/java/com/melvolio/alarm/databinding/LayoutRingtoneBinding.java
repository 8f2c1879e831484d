/*
 * Wraps the layout_ringtone layout, a LinearLayout row with play and selected icons, a header, a
 * spinner, two seek bars and three BanglaTextView labels. Both inflate methods build the view tree
 * from the layout resource and pass it to bind. bind resolves ten children in declaration order
 * and builds the instance only when all ten are present. The object just holds these references
 * for callers to read.
 */
package com.melvolio.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.alarm.R;
import com.melvolio.alarm.utils.StartPointSeekBar;
import com.melvolio.core_module.BanglaTextView;

public final class LayoutRingtoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, not a child that was looked up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivSelected;

  /**
   * layoutHeader is a RelativeLayout, while the root and layoutRingTone are LinearLayouts; each
   * lookup must match its declared class.
   */
  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutRingTone;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * StartPointSeekBar is the app's own class from com.melvolio.alarm.utils, distinct from
   * seekbarPlayer's AppCompatSeekBar. Swapping their ids in the layout would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final StartPointSeekBar sbAdjust;

  @NonNull
  public final AppCompatSeekBar seekbarPlayer;

  @NonNull
  public final BanglaTextView tvSeekbarMessage;

  @NonNull
  public final BanglaTextView tvSeekbarTitle;

  @NonNull
  public final BanglaTextView tvToneName;

  /**
   * Private, so bind is the only way to create an instance, and the argument order must match its
   * call.
   */
  private LayoutRingtoneBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivSelected, @NonNull RelativeLayout layoutHeader,
      @NonNull LinearLayout layoutRingTone, @NonNull ProgressBar progressCircular,
      @NonNull StartPointSeekBar sbAdjust, @NonNull AppCompatSeekBar seekbarPlayer,
      @NonNull BanglaTextView tvSeekbarMessage, @NonNull BanglaTextView tvSeekbarTitle,
      @NonNull BanglaTextView tvToneName) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivSelected = ivSelected;
    this.layoutHeader = layoutHeader;
    this.layoutRingTone = layoutRingTone;
    this.progressCircular = progressCircular;
    this.sbAdjust = sbAdjust;
    this.seekbarPlayer = seekbarPlayer;
    this.tvSeekbarMessage = tvSeekbarMessage;
    this.tvSeekbarTitle = tvSeekbarTitle;
    this.tvToneName = tvToneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView instead of the inflater's own flag, so bind always receives
    // the layout's root. When the flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRingtoneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, and a break on the first null jumps past the return to the error
    // path with id set to that lookup.
    missingId: {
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

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutRingTone;
      LinearLayout layoutRingTone = ViewBindings.findChildViewById(rootView, id);
      if (layoutRingTone == null) {
        break missingId;
      }

      // progress_circular is the only snake_case id here, and the field name differs from it;
      // search by this id when editing the layout.
      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.sbAdjust;
      StartPointSeekBar sbAdjust = ViewBindings.findChildViewById(rootView, id);
      if (sbAdjust == null) {
        break missingId;
      }

      id = R.id.seekbarPlayer;
      AppCompatSeekBar seekbarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPlayer == null) {
        break missingId;
      }

      id = R.id.tvSeekbarMessage;
      BanglaTextView tvSeekbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarMessage == null) {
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

      // Casting rootView can still throw ClassCastException after every child was found.
      return new LayoutRingtoneBinding((LinearLayout) rootView, ivPlay, ivSelected, layoutHeader,
          layoutRingTone, progressCircular, sbAdjust, seekbarPlayer, tvSeekbarMessage, tvSeekbarTitle,
          tvToneName);
    }
    // getResourceName yields the package:id/entry form, so the message names the layout id rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
