/*
 * Holds typed references to the OK button, the inner LinearLayout and the title and detail text
 * views of the layout_new_app_open_confirmation_dialog layout, so dialog code can set text and
 * click handlers directly. inflate produces the root and passes it to bind. bind requires all four
 * children and a LinearLayout root; otherwise it throws and no binding is created.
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
import com.utils.BanglaButtonBig;
import com.utils.BanglaTextView;

public final class LayoutNewAppOpenConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaButtonBig btnOK;

  /**
   * This LinearLayout is found under the root and is a separate field from rootView, even though
   * both share the type.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final BanglaTextView tvDetails;

  @NonNull
  public final BanglaTextView tvTitle;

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
  public static LayoutNewAppOpenConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewAppOpenConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root can be added afterwards, only when
    // attachToParent is true. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_new_app_open_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewAppOpenConfirmationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btnOK is looked up first, so a layout lacking several of these views reports btnOK before
    // the others.
    missingId: {
      id = R.id.btnOK;
      BanglaButtonBig btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      BanglaTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a different root type throws ClassCastException
      // after all lookups have succeeded.
      return new LayoutNewAppOpenConfirmationDialogBinding((LinearLayout) rootView, btnOK,
          layoutMain, tvDetails, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
