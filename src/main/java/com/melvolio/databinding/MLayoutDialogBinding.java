/*
 * Binds the m_layout_dialog tree: inflate builds a LinearLayout root, and bind finds a GridView
 * and a text view in it. It returns them as final fields or throws if either is absent. The
 * GridView is held in a field named listView, taken from its id, not its type.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextViewAlways;

public final class MLayoutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView listView;

  @NonNull
  public final BanglaTextViewAlways textView;

  private MLayoutDialogBinding(@NonNull LinearLayout rootView, @NonNull GridView listView,
      @NonNull BanglaTextViewAlways textView) {
    this.rootView = rootView;
    this.listView = listView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, without a parent or layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.m_layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MLayoutDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // listView is tried first, so if both views are missing the message names listView.
      id = R.id.listView;
      GridView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.textView;
      BanglaTextViewAlways textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise the cast throws.
      return new MLayoutDialogBinding((LinearLayout) rootView, listView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
