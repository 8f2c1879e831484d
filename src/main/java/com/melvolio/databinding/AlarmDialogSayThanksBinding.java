/*
 * Binds the say-thanks dialog layout, whose root is a ScrollView that must contain the Button
 * dialog_say_thanks_button_review. inflate builds the view tree and passes its root to bind. bind
 * looks up the button and either returns the binding or throws a NullPointerException naming the
 * id it could not find.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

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
    // Returns the ScrollView root directly; it is the same view that bind received.
    return rootView;
  }

  @NonNull
  public static AlarmDialogSayThanksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmDialogSayThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root rather than the parent. The optional
    // addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.alarm_dialog_say_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDialogSayThanksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog_say_thanks_button_review;
      Button dialogSayThanksButtonReview = ViewBindings.findChildViewById(rootView, id);
      // A missing button ends the labeled block early, and the throw below reports its resource
      // name from id.
      if (dialogSayThanksButtonReview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other class throws
      // ClassCastException.
      return new AlarmDialogSayThanksBinding((ScrollView) rootView, dialogSayThanksButtonReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
