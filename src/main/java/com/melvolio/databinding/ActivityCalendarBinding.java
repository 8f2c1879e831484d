/*
 * Binds the activity_calendar layout: a LinearLayout root holding a header, a progress bar, a
 * fast-scroll list, two spinners, and two included sections exposed as nested bindings. The
 * inflate overloads build the tree and delegate to bind. bind looks the children up in a fixed
 * order and records each ID before its lookup, so a missing view ends the search and its resource
 * name goes into the exception. mainLayout is the root itself, not a child.
 */
package com.melvolio.databinding;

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
import com.melvolio.R;

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCalendarCityBinding layoutCalendarCity;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LayoutCardNoticeBinding layoutHomeInfo;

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

  private ActivityCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCalendarCityBinding layoutCalendarCity, @NonNull LinearLayout layoutHeader,
      @NonNull LayoutCardNoticeBinding layoutHomeInfo, @NonNull LinearLayout mainLayout,
      @NonNull ProgressBar progressBar, @NonNull FastScrollRecyclerView rvPrayerTimes,
      @NonNull PowerSpinnerView spMonths, @NonNull PowerSpinnerView spYears) {
    this.rootView = rootView;
    this.layoutCalendarCity = layoutCalendarCity;
    this.layoutHeader = layoutHeader;
    this.layoutHomeInfo = layoutHomeInfo;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.rvPrayerTimes = rvPrayerTimes;
    this.spMonths = spMonths;
    this.spYears = spYears;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. The layout is inflated unattached and then
   * added by hand, so bind receives the layout root rather than the parent.
   */
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit for every failed lookup. Only a successful pass
    // reaches the return, and each break falls through to the throw.
    missingId: {
      id = R.id.layoutCalendarCity;
      View layoutCalendarCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarCity == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later lookups run. If
      // a later view turns out to be missing, this binding is simply dropped along with the rest.
      LayoutCalendarCityBinding binding_layoutCalendarCity = LayoutCalendarCityBinding.bind(layoutCalendarCity);

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutHomeInfo;
      View layoutHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeInfo == null) {
        break missingId;
      }
      // Same pattern as the city section. The found view is wrapped in LayoutCardNoticeBinding,
      // the nested type ActivityDistViewBinding also uses for its layoutHomeInfo.
      LayoutCardNoticeBinding binding_layoutHomeInfo = LayoutCardNoticeBinding.bind(layoutHomeInfo);

      // No lookup and no id update happen here. A root of another type fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // bind only finds the list; setting its adapter and layout manager is left to the caller.
      id = R.id.rvPrayerTimes;
      FastScrollRecyclerView rvPrayerTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvPrayerTimes == null) {
        break missingId;
      }

      // Each spinner is checked on its own. A layout with spMonths but no spYears reports spYears.
      id = R.id.spMonths;
      PowerSpinnerView spMonths = ViewBindings.findChildViewById(rootView, id);
      if (spMonths == null) {
        break missingId;
      }

      id = R.id.spYears;
      PowerSpinnerView spYears = ViewBindings.findChildViewById(rootView, id);
      if (spYears == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and mainLayout end up
      // referring to the same object.
      return new ActivityCalendarBinding((LinearLayout) rootView, binding_layoutCalendarCity,
          layoutHeader, binding_layoutHomeInfo, mainLayout, progressBar, rvPrayerTimes, spMonths,
          spYears);
    }
    // Reached only through a break. The ID is converted to its resource name so the message shows
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
