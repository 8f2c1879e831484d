/*
 * Binds the layout_new_app_open_confirmation_dialog layout, a LinearLayout root with four typed
 * descendants, to final fields. Both inflate overloads inflate the resource and then call bind.
 * bind finds each view by id and either builds the binding or throws, naming the first id it could
 * not find.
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

import com.melvolio.salattime.R;
import com.utils.BanglaButtonBig;
import com.utils.BanglaTextView;

public final class LayoutNewAppOpenConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaButtonBig btnOK;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final BanglaTextView tvDetails;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Private, so instances come only from bind once all four views have been found.
   */
  private LayoutNewAppOpenConfirmationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BanglaButtonBig btnOK, @NonNull LinearLayout layoutMain,
      @NonNull BanglaTextView tvDetails, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.layoutMain = layoutMain;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewAppOpenConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewAppOpenConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root; parent, when present, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_new_app_open_confirmation_dialog, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewAppOpenConfirmationDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.btnOK;
      BanglaButtonBig btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      // layoutMain and tvTitle use ids from com.melvolio.namajtime.R, unlike the other two views, so
      // both packages' ids must match the layout.
      id = com.melvolio.namajtime.R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      BanglaTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is reached only after all four lookups succeed, so a root of the wrong type
      // throws ClassCastException instead of the missing-view exception.
      return new LayoutNewAppOpenConfirmationDialogBinding((LinearLayout) rootView, btnOK,
          layoutMain, tvDetails, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
