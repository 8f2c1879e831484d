/*
 * Binds the alarm_time_picker_dialog layout, exposing its cancel and set Buttons and the app's own
 * TimePicker view through typed fields. inflate creates the layout and bind resolves the three ids
 * in order before calling the private constructor. If any of them cannot be found, bind throws
 * with that view's resource name, so a returned instance always has all three views.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.alarm.alarm.view.TimePicker;
import com.melvolio.salattime.R;

public final class AlarmTimePickerDialogBinding implements ViewBinding {
  /**
   * The dialog's outermost view, returned from getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are plain Button fields, so the handlers that distinguish cancel from set are
   * attached through these separate references.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button setButton;

  /**
   * This field uses the TimePicker class from the alarm view package, not
   * android.widget.TimePicker. The view under time_picker must be that class or a subclass.
   */
  @NonNull
  public final TimePicker timePicker;

  /**
   * Invoked only from bind after all three lookups succeed, which keeps every field non-null.
   */
  private AlarmTimePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button setButton, @NonNull TimePicker timePicker) {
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

  /**
   * Inflates with no parent, which suits dialog content that the caller will set on the dialog
   * itself.
   */
  @NonNull
  public static AlarmTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying a parent only tailors the root's layout params. attachToParent true with a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static AlarmTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_time_picker_dialog, parent, false);
    // Attaching separately ensures the view passed to bind is the dialog root and not its
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is cancel, then set, then the picker. The first absent id is the only one
   * reported, so if both buttons are absent, the message names cancel_button.
   */
  @NonNull
  public static AlarmTimePickerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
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
      // This typed assignment is checked at run time. A view with this id that is not the app's
      // TimePicker causes a ClassCastException instead of the missing-view path.
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new AlarmTimePickerDialogBinding((LinearLayout) rootView, cancelButton, setButton,
          timePicker);
    }
    // Only reached after a break, so id is the lookup that returned null, and it becomes a
    // readable resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
