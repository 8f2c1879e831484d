/*
 * Binds the alarm_time_picker_dialog layout, a LinearLayout holding cancel and set buttons and a
 * time picker view. The inflate overloads inflate the layout and forward the root to bind, which
 * resolves cancel_button, set_button and time_picker in that order. If any of them is missing,
 * bind throws and names that id instead of returning a partial binding.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

/**
 * Binds the cancel and set buttons and the View of the time picker dialog layout.
 */
public final class AlarmTimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button setButton;

  /**
   * Typed only as View, so a caller that needs the picker's own methods must cast it to the class
   * actually used in the layout.
   */
  @NonNull
  public final View timePicker;

  private AlarmTimePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button setButton, @NonNull View timePicker) {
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
    // The parent contributes only layout params; attaching the root happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.alarm_time_picker_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmTimePickerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id left on that view. For example, if the cancel button is
    // found but the set button is missing, the error names set_button, and time_picker is never
    // looked up.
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
      View timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point; the root must be a LinearLayout or
      // the cast throws.
      return new AlarmTimePickerDialogBinding((LinearLayout) rootView, cancelButton, setButton,
          timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
