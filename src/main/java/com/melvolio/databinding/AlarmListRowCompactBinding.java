/*
 * Wraps the alarm_list_row_compact layout: one alarm row with a LinearLayout root, time and AM/PM
 * text, days-of-week text, a label, an on/off SwitchCompat and their containers. inflate inflates
 * detached, attaches only on request, and passes the root to bind. bind looks up the nine child
 * ids in field order and builds the immutable binding only if none is missing. Fields, ids and
 * lookup order match AlarmListRowBoldBinding and AlarmListRowClassicBinding, with only the layout
 * resource differing, so every one of those layouts must declare the same nine ids.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;

public final class AlarmListRowCompactBinding implements ViewBinding {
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

  /**
   * Plain View type, so the layout may give this id any view class without breaking the binding.
   */
  @NonNull
  public final View listRowDigitalClock;

  @NonNull
  public final LinearLayout listRowDigitalClockContainer;

  @NonNull
  public final TextView listRowLabel;

  /**
   * Likewise a plain View, unlike the LinearLayout containers, leaving its class in the layout
   * free to change.
   */
  @NonNull
  public final View listRowOnOffCheckboxContainer;

  @NonNull
  public final SwitchCompat listRowOnOffSwitch;

  /**
   * Gets views bind has already checked for null; each field is final and set only here.
   */
  private AlarmListRowCompactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsButtonContainer, @NonNull TextView digitalClockAmPm,
      @NonNull TextView digitalClockTime, @NonNull TextView listRowDaysOfWeek,
      @NonNull View listRowDigitalClock, @NonNull LinearLayout listRowDigitalClockContainer,
      @NonNull TextView listRowLabel, @NonNull View listRowOnOffCheckboxContainer,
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
  public static AlarmListRowCompactBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the row receives no parent-derived layout parameters and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmListRowCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the parent only supplies layout parameters; true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.alarm_list_row_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmListRowCompactBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup stores its id and leaves the block, skipping every later check. For
    // example, if details_button_container and digital_clock_am_pm are both absent, the message
    // names details_button_container because it is checked first.
    missingId: {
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

      // The found view must really be a View, or the generic lookup fails with
      // ClassCastException at assignment.
      View listRowDigitalClock = ViewBindings.findChildViewById(rootView, R.id.list_row_digital_clock);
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

      // The on/off switch container is a View and the layout must declare
      // that type.
      View listRowOnOffCheckboxContainer = ViewBindings.findChildViewById(rootView, R.id.list_row_on_off_checkbox_container);
      if (listRowOnOffCheckboxContainer == null) {
        id = R.id.list_row_on_off_checkbox_container;
        break missingId;
      }

      SwitchCompat listRowOnOffSwitch = ViewBindings.findChildViewById(rootView, R.id.list_row_on_off_switch);
      if (listRowOnOffSwitch == null) {
        id = R.id.list_row_on_off_switch;
        break missingId;
      }

      // Only reached once all nine lookups succeed. The root cast then makes a root that is not a
      // LinearLayout fail with ClassCastException, after every id was found.
      return new AlarmListRowCompactBinding((LinearLayout) rootView, detailsButtonContainer,
          digitalClockAmPm, digitalClockTime, listRowDaysOfWeek, listRowDigitalClock,
          listRowDigitalClockContainer, listRowLabel, listRowOnOffCheckboxContainer,
          listRowOnOffSwitch);
    }
    // The missing id is resolved to its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
