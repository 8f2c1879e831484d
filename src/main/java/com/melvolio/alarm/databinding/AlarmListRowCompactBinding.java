/*
 * Binds the views of the alarm_list_row_compact layout to typed fields. It uses the same nine ids,
 * view types and lookup order as AlarmListRowClassicBinding, so only the inflated layout resource
 * differs. inflate builds the view tree and passes it to bind, and bind can also be called on a
 * tree inflated elsewhere. Each required id is looked up in turn. The first missing id stops the
 * lookup and raises a NullPointerException that names it.
 */
package com.melvolio.alarm.databinding;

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

import com.melvolio.alarm.R;
import com.melvolio.alarm.alarm.view.DigitalClock;
import com.melvolio.alarm.alarm.view.DontPressWithParentLayout;

public final class AlarmListRowCompactBinding implements ViewBinding {
  /**
   * Root of the compact row, returned by getRoot; the nine public fields are its descendants as
   * found by bind.
   */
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

  private AlarmListRowCompactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsButtonContainer, @NonNull TextView digitalClockAmPm,
      @NonNull TextView digitalClockTime, @NonNull TextView listRowDaysOfWeek,
      @NonNull DigitalClock listRowDigitalClock, @NonNull LinearLayout listRowDigitalClockContainer,
      @NonNull TextView listRowLabel, @NonNull DontPressWithParentLayout listRowOnOffCheckboxContainer,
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

  /**
   * Returns the root stored at construction, the view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static AlarmListRowCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true assumes a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static AlarmListRowCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent and
    // still return the row root, not parent, for bind to wrap.
    View root = inflater.inflate(R.layout.alarm_list_row_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: it is cast to LinearLayout at the end, and each of
   * the nine ids must exist beneath it.
   */
  @NonNull
  public static AlarmListRowCompactBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run in field order, and a break jumps to the throw with id holding the failed
    // lookup, so when several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.details_button_container;
      LinearLayout detailsButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsButtonContainer == null) {
        break missingId;
      }

      id = R.id.digital_clock_am_pm;
      TextView digitalClockAmPm = ViewBindings.findChildViewById(rootView, id);
      if (digitalClockAmPm == null) {
        break missingId;
      }

      id = R.id.digital_clock_time;
      TextView digitalClockTime = ViewBindings.findChildViewById(rootView, id);
      if (digitalClockTime == null) {
        break missingId;
      }

      id = R.id.list_row_daysOfWeek;
      TextView listRowDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (listRowDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.list_row_digital_clock;
      DigitalClock listRowDigitalClock = ViewBindings.findChildViewById(rootView, id);
      if (listRowDigitalClock == null) {
        break missingId;
      }

      id = R.id.list_row_digital_clock_container;
      LinearLayout listRowDigitalClockContainer = ViewBindings.findChildViewById(rootView, id);
      if (listRowDigitalClockContainer == null) {
        break missingId;
      }

      id = R.id.list_row_label;
      TextView listRowLabel = ViewBindings.findChildViewById(rootView, id);
      if (listRowLabel == null) {
        break missingId;
      }

      id = R.id.list_row_on_off_checkbox_container;
      DontPressWithParentLayout listRowOnOffCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (listRowOnOffCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.list_row_on_off_switch;
      SwitchCompat listRowOnOffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (listRowOnOffSwitch == null) {
        break missingId;
      }

      return new AlarmListRowCompactBinding((LinearLayout) rootView, detailsButtonContainer,
          digitalClockAmPm, digitalClockTime, listRowDaysOfWeek, listRowDigitalClock,
          listRowDigitalClockContainer, listRowLabel, listRowOnOffCheckboxContainer,
          listRowOnOffSwitch);
    }
    // Converts the integer id to its resource name, such as package:id/list_row_on_off_switch, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
