/*
 * Gives typed access to a registration form: two CustomFontBanglaEditText fields, a
 * CustomFontButton, an alert BanglaTextView and the LinearLayout root. inflate builds the tree
 * from the layout resource and hands it to bind. bind looks up the four child views by id in order
 * and throws on the first one missing. The root is exposed both through getRoot() and as
 * manualRegistrationLayout, so the two always refer to one view.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;
import com.utils.CustomFontBanglaEditText;
import com.utils.CustomFontButton;

/**
 * Binding for manual_gmail_registration. The view ids come from com.melvolio.namajtime.R, while the
 * layout id comes from com.melvolio.salattime.R.
 */
public final class ManualGmailRegistrationBinding implements ViewBinding {
  /**
   * The form's top view. bind casts the inflated root to LinearLayout, so a layout with a
   * different root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton btnRegistration;

  @NonNull
  public final CustomFontBanglaEditText etEmail;

  @NonNull
  public final CustomFontBanglaEditText etName;

  /**
   * Holds the same object as rootView under a named field for callers.
   */
  @NonNull
  public final LinearLayout manualRegistrationLayout;

  @NonNull
  public final BanglaTextView tvValidEmailAlert;

  private ManualGmailRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton btnRegistration, @NonNull CustomFontBanglaEditText etEmail,
      @NonNull CustomFontBanglaEditText etName, @NonNull LinearLayout manualRegistrationLayout,
      @NonNull BanglaTextView tvValidEmailAlert) {
    this.rootView = rootView;
    this.btnRegistration = btnRegistration;
    this.etEmail = etEmail;
    this.etName = etName;
    this.manualRegistrationLayout = manualRegistrationLayout;
    this.tvValidEmailAlert = tvValidEmailAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualGmailRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualGmailRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through com.melvolio.salattime.R explicitly because this file imports
    // com.melvolio.namajtime.R as R.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.manual_gmail_registration, parent, false);
    // A true attachToParent with a null parent fails at addView. With false, the caller must add
    // getRoot() itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualGmailRegistrationBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // This id and those below resolve through com.melvolio.namajtime.R. The inflated layout must
      // contain views carrying those exact id values.
      id = R.id.btnRegistration;
      CustomFontButton btnRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistration == null) {
        break missingId;
      }

      id = R.id.etEmail;
      CustomFontBanglaEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      CustomFontBanglaEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be the missing view. id still
      // holds R.id.etName until the next assignment.
      LinearLayout manualRegistrationLayout = (LinearLayout) rootView;

      id = R.id.tvValidEmailAlert;
      BanglaTextView tvValidEmailAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvValidEmailAlert == null) {
        break missingId;
      }

      return new ManualGmailRegistrationBinding((LinearLayout) rootView, btnRegistration, etEmail,
          etName, manualRegistrationLayout, tvValidEmailAlert);
    }
    // getResourceName resolves id through the root's Resources and yields the full name of the
    // first missing view. For an absent etEmail, the message ends with id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
