/*
 * Binds a layout that consists of a single TextView, exposing that view both as the root and as
 * dialogSayThanksTextAsButtonDonatePremium. inflate creates the view and passes it to bind. bind
 * does no id lookup: it rejects a null view and casts it to TextView.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.R;

public final class AlarmDialogSayThanksPremiumButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same TextView object as rootView, because bind passes the one cast root for both
   * arguments.
   */
  @NonNull
  public final TextView dialogSayThanksTextAsButtonDonatePremium;

  private AlarmDialogSayThanksPremiumButtonBinding(@NonNull TextView rootView,
      @NonNull TextView dialogSayThanksTextAsButtonDonatePremium) {
    this.rootView = rootView;
    this.dialogSayThanksTextAsButtonDonatePremium = dialogSayThanksTextAsButtonDonatePremium;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDialogSayThanksPremiumButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmDialogSayThanksPremiumButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the TextView itself. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.alarm_dialog_say_thanks_premium_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDialogSayThanksPremiumButtonBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException labelled rootView before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the bound view. A root of another class throws
    // ClassCastException here.
    TextView dialogSayThanksTextAsButtonDonatePremium = (TextView) rootView;

    return new AlarmDialogSayThanksPremiumButtonBinding((TextView) rootView,
        dialogSayThanksTextAsButtonDonatePremium);
  }
}
