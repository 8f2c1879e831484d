/*
 * Binds the dua_dialog_others layout: the LinearLayout root plus three text views that bind finds
 * by id. The inflate overloads build the tree and pass it to bind. bind throws a
 * NullPointerException naming the first text view it cannot find.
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
import com.utils.BanglaTextView;

public final class DuaDialogOthersBinding implements ViewBinding {
  /**
   * The root that getRoot returns, stored again as rootLayout.
   */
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

  /**
   * Only bind calls this, after all three text views have been found.
   */
  private DuaDialogOthersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull BanglaTextView txtAbout,
      @NonNull BanglaTextView txtFacebook, @NonNull BanglaTextView txtOK) {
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
    // Inflates without attaching, so the return value is the layout's own root; attachment, if
    // asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.dua_dialog_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaDialogOthersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // rootLayout is the root itself, taken by cast, so it never needs a lookup and cannot be
      // reported missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.txtAbout;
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
    // Turns the failed numeric id into its resource name, so the message says which view is absent
    // rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
