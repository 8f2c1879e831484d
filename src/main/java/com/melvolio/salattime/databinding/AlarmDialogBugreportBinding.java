/*
 * Wraps the alarm_dialog_bugreport layout, exposing its LinearLayout root and one required
 * TextView. inflate builds the tree and hands it to bind, and bind either returns a binding with
 * both views or throws when the TextView is absent.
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

import com.melvolio.salattime.R;

public final class AlarmDialogBugreportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBugreportTextview;

  private AlarmDialogBugreportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBugreportTextview) {
    this.rootView = rootView;
    this.dialogBugreportTextview = dialogBugreportTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDialogBugreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmDialogBugreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_dialog_bugreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDialogBugreportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup record the missing id and jump past the return to one
    // shared error path. There, getResourceName turns the integer into a
    // package:id/dialog_bugreport_textview string, so the exception names the view the layout
    // lacks instead of a number.
    missingId: {
      TextView dialogBugreportTextview = ViewBindings.findChildViewById(rootView, R.id.dialog_bugreport_textview);
      if (dialogBugreportTextview == null) {
        id = R.id.dialog_bugreport_textview;
        break missingId;
      }

      return new AlarmDialogBugreportBinding((LinearLayout) rootView, dialogBugreportTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
