/*
 * Holds typed references to the m_manual_gmail_registration form views: a registration button,
 * email and name edit fields, and an alert text view. The inflate overloads build the tree and
 * pass it to bind, which resolves four child ids in order and uses the LinearLayout top view
 * itself as manualRegistrationLayout. Construction happens only once all four are found, so every
 * field is non-null for the life of the binding.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaButton;
import com.utils.BanglaEditText;
import com.utils.BanglaTextView;

public final class ManualGmailRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaButton btnRegistration;

  @NonNull
  public final BanglaEditText etEmail;

  @NonNull
  public final BanglaEditText etName;

  /**
   * Refers to the same LinearLayout as rootView; bind takes it from the top view, not by id
   * lookup.
   */
  @NonNull
  public final LinearLayout manualRegistrationLayout;

  @NonNull
  public final BanglaTextView tvValidEmailAlert;

  private ManualGmailRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull BanglaButton btnRegistration, @NonNull BanglaEditText etEmail,
      @NonNull BanglaEditText etName, @NonNull LinearLayout manualRegistrationLayout,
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
    // With no parent the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualGmailRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation and done manually below, so attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.manual_gmail_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualGmailRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnRegistration;
      BanglaButton btnRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistration == null) {
        break missingId;
      }

      id = R.id.etEmail;
      BanglaEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      BanglaEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // Cast from the top view because the child search never checks rootView itself; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout manualRegistrationLayout = (LinearLayout) rootView;

      id = R.id.tvValidEmailAlert;
      BanglaTextView tvValidEmailAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvValidEmailAlert == null) {
        break missingId;
      }

      return new ManualGmailRegistrationBinding((LinearLayout) rootView, btnRegistration, etEmail,
          etName, manualRegistrationLayout, tvValidEmailAlert);
    }
    // id still holds the lookup that failed; with etEmail present but etName absent, the message
    // ends with the package:id/etName name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
