/*
 * Wraps the alarm_dialog_about layout so callers reach its LinearLayout root and its one required
 * TextView through fields instead of id lookups. Callers either inflate, which creates the view
 * tree and passes it to bind, or call bind on a tree they already hold; bind is where the child is
 * looked up and checked.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmDialogAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view. Adding happens just below, only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.alarm_dialog_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDialogAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView dialogAboutText = ViewBindings.findChildViewById(rootView, R.id.dialog_about_text);
      if (dialogAboutText == null) {
        id = R.id.dialog_about_text;
        break missingId;
      }

      return new AlarmDialogAboutBinding((LinearLayout) rootView, dialogAboutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
