/*
 * Binds the activity_calendar layout's views to typed fields. inflate loads the layout and passes
 * its root to bind, which looks up each required child by id. If any child is absent, bind stops
 * at the first one and throws an exception naming it; otherwise it builds a holder of final
 * references. The root must be a LinearLayout, and it serves both as getRoot() and as mainLayout.
 * After bind returns, callers read the public fields, and nothing is looked up again.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.melvolio.salattime.R;

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FastScrollRecyclerView rvPrayerTimes;

  @NonNull
  public final PowerSpinnerView spMonths;

  @NonNull
  public final PowerSpinnerView spYears;

  @NonNull
  public final View statusBarBackground;

  /**
   * Private, so instances come only from bind, after every required view has been found; the
   * fields are final, so a binding keeps the views it was given for its whole life.
   */
  private ActivityCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout mainLayout,
      @NonNull ProgressBar progressBar, @NonNull FastScrollRecyclerView rvPrayerTimes,
      @NonNull PowerSpinnerView spMonths, @NonNull PowerSpinnerView spYears,
      @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.rvPrayerTimes = rvPrayerTimes;
    this.spMonths = spMonths;
    this.spYears = spYears;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it; attaching is done by
    // hand below, so when attachToParent is true the parent must not be null, or the addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so after a break the id still names the view that
    // was absent; e.g. if spMonths is missing, the checks for layoutHeader, progressBar and
    // rvPrayerTimes have passed and id holds the spMonths id.
    missingId: {
      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // mainLayout is the root itself, cast rather than looked up, because findChildViewById
      // searches only the children of rootView; a root that is not a LinearLayout fails here with
      // ClassCastException rather than the missing-view error.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // These ids come from com.melvolio.namajtime.R, while layoutHeader comes from this package's R.
      // Each lookup matches only the id value of the class named.
      id = com.melvolio.namajtime.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.rvPrayerTimes;
      FastScrollRecyclerView rvPrayerTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvPrayerTimes == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.spMonths;
      PowerSpinnerView spMonths = ViewBindings.findChildViewById(rootView, id);
      if (spMonths == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.spYears;
      PowerSpinnerView spYears = ViewBindings.findChildViewById(rootView, id);
      if (spYears == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      return new ActivityCalendarBinding((LinearLayout) rootView, layoutHeader, mainLayout,
          progressBar, rvPrayerTimes, spMonths, spYears, statusBarBackground);
    }
    // Reached only through a break; the message reports the first missing view in lookup order, so
    // a layout lacking several views names just one of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
