/*
 * Holds typed references to the views of the dua_dialog_others layout. inflate builds the view
 * tree and passes it to bind, which finds each required child by id and either returns a filled
 * binding or throws. The root LinearLayout is kept twice: as rootView for getRoot and as the
 * public rootLayout.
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
import com.utils.BanglaTextView;

public final class DuaDialogOthersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView txtAbout;

  @NonNull
  public final BanglaTextView txtFacebook;

  @NonNull
  public final BanglaTextView txtOK;

  private DuaDialogOthersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull BanglaTextView txtAbout, @NonNull BanglaTextView txtFacebook,
      @NonNull BanglaTextView txtOK) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.txtAbout = txtAbout;
    this.txtFacebook = txtFacebook;
    this.txtOK = txtOK;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuaDialogOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuaDialogOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached. When attachToParent is true the view is added here instead, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dua_dialog_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaDialogOthersBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      // rootLayout is the root cast, not a lookup, so it and rootView are the same object. A root
      // of another type throws ClassCastException before any child is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.txtAbout;
      // Example: if txtAbout is found but txtFacebook is not, the block exits with id holding
      // R.id.txtFacebook, and only that view is named even if txtOK is also missing.
      BanglaTextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txtFacebook;
      BanglaTextView txtFacebook = ViewBindings.findChildViewById(rootView, id);
      if (txtFacebook == null) {
        break missingId;
      }

      id = R.id.txtOK;
      BanglaTextView txtOK = ViewBindings.findChildViewById(rootView, id);
      if (txtOK == null) {
        break missingId;
      }

      return new DuaDialogOthersBinding((LinearLayout) rootView, rootLayout, txtAbout, txtFacebook,
          txtOK);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
