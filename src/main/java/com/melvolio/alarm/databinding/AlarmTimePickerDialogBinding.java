/*
 * Binds the alarm_time_picker_dialog layout, a LinearLayout root with cancel and set Buttons and a
 * TimePicker. The TimePicker is the class from com.melvolio.alarm.alarm.view, not
 * android.widget.TimePicker. inflate builds the tree and passes it to bind. bind looks up
 * cancel_button, set_button and time_picker in that order and throws a NullPointerException naming
 * the first missing one.
 */
package com.melvolio.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.alarm.R;
import com.melvolio.alarm.alarm.view.TimePicker;

public final class AlarmTimePickerDialogBinding implements ViewBinding {
  /**
   * Root LinearLayout of the dialog content, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button setButton;

  /**
   * Typed as the TimePicker from the app's view package, so the view under time_picker must be
   * that class.
   */
  @NonNull
  public final TimePicker timePicker;

  /**
   * Reached only from bind after all three lookups succeed.
   */
  private AlarmTimePickerDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button setButton, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.setButton = setButton;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false; attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.alarm_time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast on the return throws ClassCastException.
   */
  @NonNull
  public static AlarmTimePickerDialogBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Buttons are looked up before the picker, so if cancel_button and time_picker are both
    // missing, only cancel_button is reported.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.set_button;
      Button setButton = ViewBindings.findChildViewById(rootView, id);
      if (setButton == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new AlarmTimePickerDialogBinding((LinearLayout) rootView, cancelButton, setButton,
          timePicker);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
