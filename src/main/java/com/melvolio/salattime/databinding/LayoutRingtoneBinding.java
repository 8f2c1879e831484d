/*
 * Binds a RelativeLayout-rooted layout with a tone name, play and selected images, an inner
 * RelativeLayout, and a seek bar with its title and adjustment text. The inflate overloads create
 * that root and hand it to bind. bind looks up all seven children by ID, stops at the first one
 * absent and reports it by resource name. All fields are final and are set once by the private
 * constructor.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class LayoutRingtoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Java name is adjustmentTime, but the view is looked up by the ID adjustment_time, so
   * renaming one side means keeping the other in step.
   */
  @NonNull
  public final BanglaTextView adjustmentTime;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivSelected;

  /**
   * layoutMain is a child found by ID and is a different view from the root returned by getRoot().
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final AppCompatSeekBar sbAdjust;

  @NonNull
  public final BanglaTextView tvSeekbarTitle;

  @NonNull
  public final BanglaTextView tvToneName;

  /**
   * The parameter order must match the constructor call in bind, because several parameters share
   * a type and a swap would still compile.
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
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static LayoutRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root, so bind can cast it to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.layout_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs seven lookups in field order, and the first null result breaks out with id still set to
   * that view's ID.
   */
  @NonNull
  public static LayoutRingtoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because the resource ID is adjustment_time, that is the name the error message shows if
      // this view is absent.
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

      // layoutMain is resolved through the com.melvolio.namajtime R class, unlike the other IDs here,
      // so that ID must exist there as well.
      id = com.melvolio.namajtime.R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // The seek bar is looked up as an AppCompatSeekBar. A view with this ID of another class
      // fails with ClassCastException rather than the missing-view error.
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

      // The root is cast only after every child has been found.
      return new LayoutRingtoneBinding((RelativeLayout) rootView, adjustmentTime, ivPlay, ivSelected,
          layoutMain, sbAdjust, tvSeekbarTitle, tvToneName);
    }
    // Turns the first ID that failed to resolve into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
