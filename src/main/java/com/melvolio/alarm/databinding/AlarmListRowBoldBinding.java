/*
 * Binds alarm_list_row_bold, a LinearLayout row showing an alarm's time through a DigitalClock
 * with separate time and AM/PM text, its label and days of week, an on/off SwitchCompat inside a
 * DontPressWithParentLayout, and a details button container. inflate creates the row and passes it
 * to bind, which resolves nine children in declaration order and either returns a binding with all
 * of them set or throws naming the first absent id. The binding holds only these final references
 * and does no work on them.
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

public final class AlarmListRowBoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailsButtonContainer;

  /**
   * Found by searching below the row root, not below listRowDigitalClock, so this field is set
   * wherever the view sits under the root.
   */
  @NonNull
  public final TextView digitalClockAmPm;

  @NonNull
  public final TextView digitalClockTime;

  @NonNull
  public final TextView listRowDaysOfWeek;

  /**
   * The generic lookup casts to DigitalClock, so a view of another class under this id throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final DigitalClock listRowDigitalClock;

  @NonNull
  public final LinearLayout listRowDigitalClockContainer;

  @NonNull
  public final TextView listRowLabel;

  /**
   * Typed as DontPressWithParentLayout; the switch inside it is reached separately through
   * listRowOnOffSwitch.
   */
  @NonNull
  public final DontPressWithParentLayout listRowOnOffCheckboxContainer;

  @NonNull
  public final SwitchCompat listRowOnOffSwitch;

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
    // Inflated against parent without attaching so parent can supply layout parameters; passing
    // true adds the row to parent at once and needs a non-null parent.
    View root = inflater.inflate(R.layout.alarm_list_row_bold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmListRowBoldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup sets id before searching so that a break carries it out; for example, if only
    // the switch is missing, all eight earlier lookups succeed and the message names
    // list_row_on_off_switch.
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
      // The lookup's result type is inferred from this declaration, which is why no explicit cast
      // appears even for the custom layout class.
      DontPressWithParentLayout listRowOnOffCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (listRowOnOffCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.list_row_on_off_switch;
      SwitchCompat listRowOnOffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (listRowOnOffSwitch == null) {
        break missingId;
      }

      // The root cast happens only after all nine children are found, so a missing child is
      // reported before a wrong root type would be.
      return new AlarmListRowBoldBinding((LinearLayout) rootView, detailsButtonContainer,
          digitalClockAmPm, digitalClockTime, listRowDaysOfWeek, listRowDigitalClock,
          listRowDigitalClockContainer, listRowLabel, listRowOnOffCheckboxContainer,
          listRowOnOffSwitch);
    }
    // getResourceName yields the full package:type/entry name of the last id set, so the message
    // points at the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
