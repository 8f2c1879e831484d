/*
 * Gives typed, direct access to the root LinearLayout and ten child views of the layout_ringtone
 * layout. Among them are two seek bars, a circular ProgressBar, two image views and three
 * BanglaTextViews. Inflate leads to bind, which looks up each id in order and throws naming the
 * first one missing. The private constructor is reached only from bind, so all fields are
 * non-null.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;
import com.utils.BanglaTextView;
import com.melvolio.alarm.utils.StartPointSeekBar;

public final class LayoutRingtoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutRingTone;

  /**
   * The field name differs from its id, R.id.progress_circular, so a missing-view message shows
   * the underscored resource name rather than progressCircular.
   */
  @NonNull
  public final ProgressBar progressCircular;

  /**
   * sbAdjust is the app's StartPointSeekBar while seekbarPlayer is an AppCompatSeekBar, so the two
   * seek bars are set up through different APIs.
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
   * Only assigns, and bind supplies arguments in this order. Several share a type (three
   * BanglaTextViews, two AppCompatImageViews), so a swapped pair would compile but bind the wrong
   * views.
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

  /**
   * No parent: the root is not attached, and root layout_ attributes needing parent LayoutParams
   * go unused.
   */
  @NonNull
  public static LayoutRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind casts; the given
    // parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_ringtone, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRingtoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw with id set to it. Example: if sbAdjust is missing, the
    // five lookups before it succeed, and the message names sbAdjust without checking the
    // remaining four.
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

      // Runs only after all ten lookups succeed; a root not of type LinearLayout fails here with
      // ClassCastException.
      return new LayoutRingtoneBinding((LinearLayout) rootView, ivPlay, ivSelected, layoutHeader,
          layoutRingTone, progressCircular, sbAdjust, seekbarPlayer, tvSeekbarMessage, tvSeekbarTitle,
          tvToneName);
    }
    // Reached only through a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
