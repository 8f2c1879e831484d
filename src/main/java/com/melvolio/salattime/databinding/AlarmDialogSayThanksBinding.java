/*
 * Wraps the alarm_dialog_say_thanks layout, whose root is a ScrollView holding one required
 * Button. inflate builds the tree and passes it to bind, which finds the button by id and returns
 * the binding or throws NullPointerException naming the missing id.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class AlarmDialogSayThanksBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button dialogSayThanksButtonReview;

  private AlarmDialogSayThanksBinding(@NonNull ScrollView rootView,
      @NonNull Button dialogSayThanksButtonReview) {
    this.rootView = rootView;
    this.dialogSayThanksButtonReview = dialogSayThanksButtonReview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDialogSayThanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmDialogSayThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_dialog_say_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDialogSayThanksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. It
      // returns null when no descendant has the id, and that null routes to the exception below.
      Button dialogSayThanksButtonReview = ViewBindings.findChildViewById(rootView, R.id.dialog_say_thanks_button_review);
      if (dialogSayThanksButtonReview == null) {
        id = R.id.dialog_say_thanks_button_review;
        break missingId;
      }

      // The cast expects the layout's root to be a ScrollView. Any other root type throws
      // ClassCastException here, after the button lookup has already passed.
      return new AlarmDialogSayThanksBinding((ScrollView) rootView, dialogSayThanksButtonReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
