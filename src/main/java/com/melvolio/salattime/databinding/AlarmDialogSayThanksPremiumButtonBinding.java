/*
 * Wraps the alarm_dialog_say_thanks_premium_button layout, whose root is itself the only view
 * exposed. getRoot and dialogSayThanksTextAsButtonDonatePremium therefore return the same
 * TextView. inflate creates the view and passes it to bind, which makes no child lookups.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.salattime.R;

public final class AlarmDialogSayThanksPremiumButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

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
    View root = inflater.inflate(R.layout.alarm_dialog_say_thanks_premium_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDialogSayThanksPremiumButtonBinding bind(@NonNull View rootView) {
    // With no child to look up, the only checks are this explicit null test and the cast below.
    // The cast throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments end up as the same object. Setting text or a listener through
    // either reference affects one view.
    TextView rootView2 = (TextView) rootView;
    return new AlarmDialogSayThanksPremiumButtonBinding((TextView) rootView, rootView2);
  }
}
