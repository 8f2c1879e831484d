/*
 * Gives callers typed access to the child views of the alarm_list_row_classic layout, so code that
 * fills an alarm list row does not repeat id lookups. Both inflate overloads create the layout and
 * pass its root to bind. bind resolves nine child ids in a fixed order and then calls the private
 * constructor. The result is that an instance exists only with every field filled, and a layout
 * lacking any of the ids throws before construction.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.alarm.alarm.view.DigitalClock;
import com.melvolio.alarm.alarm.view.DontPressWithParentLayout;
import com.melvolio.salattime.R;

public final class AlarmListRowClassicBinding implements ViewBinding {
  /**
   * Holds the row's outermost view. It is private and reachable only through getRoot, which
   * returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so callers get only View methods here without a cast.
   * listRowOnOffSwitch is declared the same way, whereas the compact row binding types both more
   * narrowly.
   */
  @NonNull
  public final View detailsButtonContainer;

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
  public final View listRowOnOffSwitch;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so none
   * of the final fields can hold null.
   */
  private AlarmListRowClassicBinding(@NonNull LinearLayout rootView,
      @NonNull View detailsButtonContainer, @NonNull TextView digitalClockAmPm,
      @NonNull TextView digitalClockTime, @NonNull TextView listRowDaysOfWeek,
      @NonNull DigitalClock listRowDigitalClock, @NonNull LinearLayout listRowDigitalClockContainer,
      @NonNull TextView listRowLabel, @NonNull DontPressWithParentLayout listRowOnOffCheckboxContainer,
      @NonNull View listRowOnOffSwitch) {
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

  /**
   * Inflates with no parent, so the root gets no layout params from any container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static AlarmListRowClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to the inflater only so that the root's layout params are built
   * for that container type. Passing attachToParent true with a null parent fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static AlarmListRowClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_list_row_classic, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the row itself. An
    // inflater asked to attach would return the parent, and bind would then search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child id is looked up beneath rootView in declaration order. The first lookup that
   * returns null leaves the labeled block, and only that id is reported. For example, if
   * list_row_label is absent, the first six lookups succeed, id is left at R.id.list_row_label,
   * and the message ends with a name of the form package:id/list_row_label.
   */
  @NonNull
  public static AlarmListRowClassicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.details_button_container;
      View detailsButtonContainer = ViewBindings.findChildViewById(rootView, id);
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
      View listRowOnOffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (listRowOnOffSwitch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with ClassCastException instead of the NullPointerException below.
      return new AlarmListRowClassicBinding((LinearLayout) rootView, detailsButtonContainer,
          digitalClockAmPm, digitalClockTime, listRowDaysOfWeek, listRowDigitalClock,
          listRowDigitalClockContainer, listRowLabel, listRowOnOffCheckboxContainer,
          listRowOnOffSwitch);
    }
    // This point is reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
