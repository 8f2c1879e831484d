/*
 * Binds the restart_bottom_dialog layout, a LinearLayout root holding three BanglaTextView labels.
 * The bottomSheet field is the root itself and not a looked-up child. inflate builds the tree, and
 * bind finds the three labels by id in order. A missing label ends in an exception naming its id.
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

public final class RestartBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final BanglaTextView tvCancel;

  @NonNull
  public final BanglaTextView tvRestart;

  @NonNull
  public final BanglaTextView tvTitle;

  private RestartBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull BanglaTextView tvCancel,
      @NonNull BanglaTextView tvRestart, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.tvCancel = tvCancel;
    this.tvRestart = tvRestart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestartBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestartBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restart_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestartBottomDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path when its view is missing.
    int id;
    missingId: {
      // bottomSheet is the root cast to LinearLayout, so it cannot be missing, but a root of
      // another type throws ClassCastException before any lookup runs.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.tvCancel;
      BanglaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      BanglaTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      // This id comes from com.melvolio.namajtime.R, not this package's R, so it must match the id used
      // in the inflated layout.
      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // bottomSheet and the private root are one object, so getRoot and bottomSheet return the
      // same view.
      return new RestartBottomDialogBinding((LinearLayout) rootView, bottomSheet, tvCancel,
          tvRestart, tvTitle);
    }
    // If no lookup has failed, this line is never reached; on a failure, id holds the first
    // missing label's id, for example one ending in "id/tvCancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
