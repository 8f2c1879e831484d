/*
 * Binds the lower part of the alarm details screen: save and revert buttons, a label editor, a
 * pre-alarm checkbox, and rows with summaries for repeat and ringtone. inflate loads the layout
 * detached, optionally adds it to a parent, and calls bind. bind looks up twelve children in a
 * fixed order and builds the binding only when all of them are found. The first missing child
 * stops the search and becomes a NullPointerException naming its resource, so no field is null in
 * a constructed instance. Views are only located here; no listener or text is set on them.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class AlarmDetailsFragmentLowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons share the Button type. Swapping them in the constructor call would still compile
   * and expose each view under the other's name.
   */
  @NonNull
  public final Button detailsActivityButtonRevert;

  @NonNull
  public final Button detailsActivityButtonSave;

  @NonNull
  public final EditText detailsLabel;

  @NonNull
  public final AppCompatCheckBox detailsPrealarmCheckbox;

  /**
   * The three row fields are all LinearLayout, so their argument positions are the only thing
   * tying each row to its field.
   */
  @NonNull
  public final LinearLayout detailsPrealarmRow;

  @NonNull
  public final LinearLayout detailsRepeatRow;

  @NonNull
  public final TextView detailsRepeatSummary;

  @NonNull
  public final LinearLayout detailsRingtoneRow;

  @NonNull
  public final TextView detailsRingtoneSummary;

  /**
   * Together with the two summaries, five TextView fields share one type. The order of arguments
   * in bind is the only guard against cross-wiring them.
   */
  @NonNull
  public final TextView tvPreAlarm;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvRingtone;

  /**
   * Parameters follow the field order, and bind passes arguments in the same positional order.
   */
  private AlarmDetailsFragmentLowerBinding(@NonNull LinearLayout rootView,
      @NonNull Button detailsActivityButtonRevert, @NonNull Button detailsActivityButtonSave,
      @NonNull EditText detailsLabel, @NonNull AppCompatCheckBox detailsPrealarmCheckbox,
      @NonNull LinearLayout detailsPrealarmRow, @NonNull LinearLayout detailsRepeatRow,
      @NonNull TextView detailsRepeatSummary, @NonNull LinearLayout detailsRingtoneRow,
      @NonNull TextView detailsRingtoneSummary, @NonNull TextView tvPreAlarm,
      @NonNull TextView tvRepeat, @NonNull TextView tvRingtone) {
    this.rootView = rootView;
    this.detailsActivityButtonRevert = detailsActivityButtonRevert;
    this.detailsActivityButtonSave = detailsActivityButtonSave;
    this.detailsLabel = detailsLabel;
    this.detailsPrealarmCheckbox = detailsPrealarmCheckbox;
    this.detailsPrealarmRow = detailsPrealarmRow;
    this.detailsRepeatRow = detailsRepeatRow;
    this.detailsRepeatSummary = detailsRepeatSummary;
    this.detailsRingtoneRow = detailsRingtoneRow;
    this.detailsRingtoneSummary = detailsRingtoneSummary;
    this.tvPreAlarm = tvPreAlarm;
    this.tvRepeat = tvRepeat;
    this.tvRingtone = tvRingtone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDetailsFragmentLowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmDetailsFragmentLowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. It must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.alarm_details_fragment_lower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDetailsFragmentLowerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.details_activity_button_revert;
      Button detailsActivityButtonRevert = ViewBindings.findChildViewById(rootView, id);
      if (detailsActivityButtonRevert == null) {
        break missingId;
      }

      id = R.id.details_activity_button_save;
      Button detailsActivityButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (detailsActivityButtonSave == null) {
        break missingId;
      }

      id = R.id.details_label;
      EditText detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.id.details_prealarm_checkbox;
      // The checkbox type comes from the assignment. A view with this id of another class throws a
      // ClassCastException rather than the missing-view error.
      AppCompatCheckBox detailsPrealarmCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (detailsPrealarmCheckbox == null) {
        break missingId;
      }

      id = R.id.details_prealarm_row;
      LinearLayout detailsPrealarmRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsPrealarmRow == null) {
        break missingId;
      }

      id = R.id.details_repeat_row;
      LinearLayout detailsRepeatRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsRepeatRow == null) {
        break missingId;
      }

      id = R.id.details_repeat_summary;
      TextView detailsRepeatSummary = ViewBindings.findChildViewById(rootView, id);
      if (detailsRepeatSummary == null) {
        break missingId;
      }

      id = R.id.details_ringtone_row;
      LinearLayout detailsRingtoneRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsRingtoneRow == null) {
        break missingId;
      }

      id = R.id.details_ringtone_summary;
      TextView detailsRingtoneSummary = ViewBindings.findChildViewById(rootView, id);
      if (detailsRingtoneSummary == null) {
        break missingId;
      }

      id = R.id.tvPreAlarm;
      TextView tvPreAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvPreAlarm == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tvRingtone;
      TextView tvRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvRingtone == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout fails with a
      // ClassCastException after all twelve lookups have passed.
      return new AlarmDetailsFragmentLowerBinding((LinearLayout) rootView,
          detailsActivityButtonRevert, detailsActivityButtonSave, detailsLabel,
          detailsPrealarmCheckbox, detailsPrealarmRow, detailsRepeatRow, detailsRepeatSummary,
          detailsRingtoneRow, detailsRingtoneSummary, tvPreAlarm, tvRepeat, tvRingtone);
    }
    // For example, if only tvRingtone is missing, the first eleven lookups succeed, id ends as
    // tvRingtone, and the message ends in "id/tvRingtone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
