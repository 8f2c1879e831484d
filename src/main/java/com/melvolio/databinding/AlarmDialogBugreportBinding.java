/*
 * Binds the bug report dialog layout, exposing its LinearLayout root and the TextView
 * dialog_bugreport_textview. Both inflate overloads build the tree and delegate to bind. bind
 * resolves the single text view and either constructs the binding or throws a NullPointerException
 * with the missing id's resource name.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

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
    // Shorthand for inflating with a null parent and no attachment, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmDialogBugreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root for bind. Attaching,
    // done next, needs a non-null parent.
    View root = inflater.inflate(R.layout.alarm_dialog_bugreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDialogBugreportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog_bugreport_textview;
      // The target class is inferred from the variable, so a non-TextView under this id throws
      // ClassCastException instead of the missing-id error.
      TextView dialogBugreportTextview = ViewBindings.findChildViewById(rootView, id);
      if (dialogBugreportTextview == null) {
        break missingId;
      }

      // Reached only after the text view was found; the root cast needs the layout's top-level
      // view to be a LinearLayout.
      return new AlarmDialogBugreportBinding((LinearLayout) rootView, dialogBugreportTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
