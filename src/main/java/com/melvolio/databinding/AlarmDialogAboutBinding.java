/*
 * Gives typed access to the about dialog layout: a LinearLayout root and the TextView
 * dialog_about_text inside it. inflate creates the tree and calls bind. bind finds the text view
 * and returns the binding, or throws a NullPointerException that names the id when the view is
 * absent.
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

public final class AlarmDialogAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogAboutText;

  private AlarmDialogAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogAboutText) {
    this.rootView = rootView;
    this.dialogAboutText = dialogAboutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmDialogAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. addView then
    // attaches it if requested, and a null parent there would fail.
    View root = inflater.inflate(R.layout.alarm_dialog_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDialogAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog_about_text;
      TextView dialogAboutText = ViewBindings.findChildViewById(rootView, id);
      // On null, the break jumps past the return to the throw, with id still holding
      // R.id.dialog_about_text.
      if (dialogAboutText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new AlarmDialogAboutBinding((LinearLayout) rootView, dialogAboutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
