/*
 * Binds the current_prayer_layout, a CardView root with ten required descendants: four container
 * layouts, a seek bar, four text views and one plain View. inflate builds the tree and hands it to
 * bind, which takes the root itself as cvSunLayout and then resolves the ten ids one by one. The
 * result holds every view non-null, or bind throws a NullPointerException naming the first id that
 * could not be found.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class CurrentPrayerLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, since bind assigns the root to both; it is not a separate child
   * looked up by id.
   */
  @NonNull
  public final CardView cvSunLayout;

  @NonNull
  public final LinearLayout layoutCurrentTime;

  @NonNull
  public final RelativeLayout layoutCurrentTimeHeader;

  @NonNull
  public final RelativeLayout layoutCurrentTimeRemaining;

  @NonNull
  public final LinearLayout layoutPrayerMin;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvCurrentPrayerTime;

  @NonNull
  public final AppCompatTextView tvCurrentPrayerTitle;

  @NonNull
  public final AppCompatTextView tvPrayerRunning;

  @NonNull
  public final AppCompatTextView tvRemainingPrayerTime;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewPrayerPressed;

  private CurrentPrayerLayoutBinding(@NonNull CardView rootView, @NonNull CardView cvSunLayout,
      @NonNull LinearLayout layoutCurrentTime,
      @NonNull RelativeLayout layoutCurrentTimeHeader,
      @NonNull RelativeLayout layoutCurrentTimeRemaining, @NonNull LinearLayout layoutPrayerMin,
      @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatTextView tvCurrentPrayerTime,
      @NonNull AppCompatTextView tvCurrentPrayerTitle, @NonNull AppCompatTextView tvPrayerRunning,
      @NonNull AppCompatTextView tvRemainingPrayerTime, @NonNull View viewPrayerPressed) {
    this.rootView = rootView;
    this.cvSunLayout = cvSunLayout;
    this.layoutCurrentTime = layoutCurrentTime;
    this.layoutCurrentTimeHeader = layoutCurrentTimeHeader;
    this.layoutCurrentTimeRemaining = layoutCurrentTimeRemaining;
    this.layoutPrayerMin = layoutPrayerMin;
    this.seekBar = seekBar;
    this.tvCurrentPrayerTime = tvCurrentPrayerTime;
    this.tvCurrentPrayerTitle = tvCurrentPrayerTitle;
    this.tvPrayerRunning = tvPrayerRunning;
    this.tvRemainingPrayerTime = tvRemainingPrayerTime;
    this.viewPrayerPressed = viewPrayerPressed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentPrayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentPrayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and is told not to attach; the view is
    // added below only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.current_prayer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentPrayerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID to report it.
    int id;
    missingId: {
      // This cast sits inside the labeled block but cannot break out; a root that is not a
      // CardView throws ClassCastException here, before any lookup.
      CardView cvSunLayout = (CardView) rootView;

      // Checks run in field order; for example, if the four layouts and seekBar are found but
      // tvCurrentPrayerTime is not, id is left as R.id.tvCurrentPrayerTime and the remaining four
      // ids are never searched.
      id = R.id.layoutCurrentTime;
      LinearLayout layoutCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentTime == null) {
        break missingId;
      }

      id = R.id.layoutCurrentTimeHeader;
      RelativeLayout layoutCurrentTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentTimeHeader == null) {
        break missingId;
      }

      id = R.id.layoutCurrentTimeRemaining;
      RelativeLayout layoutCurrentTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentTimeRemaining == null) {
        break missingId;
      }

      id = R.id.layoutPrayerMin;
      LinearLayout layoutPrayerMin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrayerMin == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The view with this id must be an AppCompatSeekBar, or assigning the generic lookup result
      // throws ClassCastException.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrayerTime;
      AppCompatTextView tvCurrentPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrayerTime == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrayerTitle;
      AppCompatTextView tvCurrentPrayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrayerTitle == null) {
        break missingId;
      }

      id = R.id.tvPrayerRunning;
      AppCompatTextView tvPrayerRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerRunning == null) {
        break missingId;
      }

      id = R.id.tvRemainingPrayerTime;
      AppCompatTextView tvRemainingPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPrayerTime == null) {
        break missingId;
      }

      id = R.id.viewPrayerPressed;
      View viewPrayerPressed = ViewBindings.findChildViewById(rootView, id);
      if (viewPrayerPressed == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; rootView and cvSunLayout are passed
      // as the same CardView.
      return new CurrentPrayerLayoutBinding((CardView) rootView, cvSunLayout, layoutCurrentTime,
          layoutCurrentTimeHeader, layoutCurrentTimeRemaining, layoutPrayerMin, seekBar,
          tvCurrentPrayerTime, tvCurrentPrayerTitle, tvPrayerRunning, tvRemainingPrayerTime,
          viewPrayerPressed);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
