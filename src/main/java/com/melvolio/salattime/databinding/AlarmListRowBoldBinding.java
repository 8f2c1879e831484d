/*
 * Wraps alarm_list_row_bold, a LinearLayout row with nine required children: four TextViews, two
 * LinearLayouts, a DigitalClock, a DontPressWithParentLayout and a SwitchCompat. inflate builds
 * the row and passes it to bind. bind looks up the children in a fixed order and either returns a
 * binding holding all of them or throws NullPointerException naming the first id not found. Every
 * field is final and set once, so one binding refers to exactly one inflated row.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.alarm.alarm.view.DigitalClock;
import com.melvolio.alarm.alarm.view.DontPressWithParentLayout;
import com.melvolio.salattime.R;

public final class AlarmListRowBoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailsButtonContainer;

  @NonNull
  public final TextView digitalClockAmPm;

  @NonNull
  public final TextView digitalClockTime;

  @NonNull
  public final TextView listRowDaysOfWeek;

  @NonNull
  public final DigitalClock listRowDigitalClock;

  @NonNull
  public final LinearLayout listRowDigitalClockContainer;

  @NonNull
  public final TextView listRowLabel;

  @NonNull
  public final DontPressWithParentLayout listRowOnOffCheckboxContainer;

  @NonNull
  public final SwitchCompat listRowOnOffSwitch;

  /**
   * The constructor is private, so instances come only from bind, which passes each argument only
   * after a successful lookup.
   */
  private AlarmListRowBoldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsButtonContainer, @NonNull TextView digitalClockAmPm,
      @NonNull TextView digitalClockTime, @NonNull TextView listRowDaysOfWeek,
      @NonNull DigitalClock listRowDigitalClock,
      @NonNull LinearLayout listRowDigitalClockContainer, @NonNull TextView listRowLabel,
      @NonNull DontPressWithParentLayout listRowOnOffCheckboxContainer,
      @NonNull SwitchCompat listRowOnOffSwitch) {
    this.rootView = rootView;
    this.detailsButtonContainer = detailsButtonContainer;
    this.digitalClockAmPm = digitalClockAmPm;
    this.digitalClockTime = digitalClockTime;
    this.listRowDaysOfWeek = listRowDaysOfWeek;
    this.listRowDigitalClock = listRowDigitalClock;
    this.listRowDigitalClockContainer = listRowDigitalClockContainer;
    this.listRowLabel = listRowLabel;
    this.listRowOnOffCheckboxContainer = listRowOnOffCheckboxContainer;
    this.listRowOnOffSwitch = listRowOnOffSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmListRowBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmListRowBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is an AdapterView such as a ListView, attachToParent must be false, because
    // AdapterView rejects addView with UnsupportedOperationException. Passing the parent with
    // attach false still gives the row layout params from it.
    View root = inflater.inflate(R.layout.alarm_list_row_bold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmListRowBoldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order. The first null sets id and leaves the block, so later
      // views are never searched. For example, a layout missing both digital_clock_time and
      // list_row_label reports only digital_clock_time.
      LinearLayout detailsButtonContainer = ViewBindings.findChildViewById(rootView, R.id.details_button_container);
      if (detailsButtonContainer == null) {
        id = R.id.details_button_container;
        break missingId;
      }

      TextView digitalClockAmPm = ViewBindings.findChildViewById(rootView, R.id.digital_clock_am_pm);
      if (digitalClockAmPm == null) {
        id = R.id.digital_clock_am_pm;
        break missingId;
      }

      TextView digitalClockTime = ViewBindings.findChildViewById(rootView, R.id.digital_clock_time);
      if (digitalClockTime == null) {
        id = R.id.digital_clock_time;
        break missingId;
      }

      TextView listRowDaysOfWeek = ViewBindings.findChildViewById(rootView, R.id.list_row_daysOfWeek);
      if (listRowDaysOfWeek == null) {
        id = R.id.list_row_daysOfWeek;
        break missingId;
      }

      // findChildViewById returns its result through an unchecked generic cast. A view with this
      // id but of another class therefore fails with ClassCastException at this assignment, not
      // with the missing-id error.
      DigitalClock listRowDigitalClock = ViewBindings.findChildViewById(rootView, R.id.list_row_digital_clock);
      if (listRowDigitalClock == null) {
        id = R.id.list_row_digital_clock;
        break missingId;
      }

      LinearLayout listRowDigitalClockContainer = ViewBindings.findChildViewById(rootView, R.id.list_row_digital_clock_container);
      if (listRowDigitalClockContainer == null) {
        id = R.id.list_row_digital_clock_container;
        break missingId;
      }

      TextView listRowLabel = ViewBindings.findChildViewById(rootView, R.id.list_row_label);
      if (listRowLabel == null) {
        id = R.id.list_row_label;
        break missingId;
      }

      // The container and the switch below have separate ids, and each must be present on its own.
      // Finding the container does not stand in for the switch.
      DontPressWithParentLayout listRowOnOffCheckboxContainer = ViewBindings.findChildViewById(rootView, R.id.list_row_on_off_checkbox_container);
      if (listRowOnOffCheckboxContainer == null) {
        id = R.id.list_row_on_off_checkbox_container;
        break missingId;
      }

      SwitchCompat listRowOnOffSwitch = ViewBindings.findChildViewById(rootView, R.id.list_row_on_off_switch);
      if (listRowOnOffSwitch == null) {
        id = R.id.list_row_on_off_switch;
        break missingId;
      }

      // The root cast comes last, after all nine lookups succeed. A root that is not a
      // LinearLayout but has every child present fails only here, with ClassCastException.
      return new AlarmListRowBoldBinding((LinearLayout) rootView, detailsButtonContainer, digitalClockAmPm,
          digitalClockTime, listRowDaysOfWeek, listRowDigitalClock, listRowDigitalClockContainer,
          listRowLabel, listRowOnOffCheckboxContainer, listRowOnOffSwitch);
    }
    // getResourceName turns the recorded integer into a readable package:id/name string, so the
    // message names the missing view, such as list_row_on_off_switch, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
