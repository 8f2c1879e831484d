/*
 * Wraps the restart_bottom_dialog tree: a LinearLayout root plus three BanglaTextView children for
 * the title, restart and cancel texts. Either inflate overload inflates and then calls bind, which
 * is the only place an instance is built. bind requires all three text views and exposes the root
 * twice, as getRoot and as bottomSheet.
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

public final class RestartBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same reference as rootView, taken by casting the root in bind rather than by an id lookup.
   */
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
    // Inflating with attachToRoot false lets parent supply layout params without attaching; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.restart_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestartBottomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Not searched, because findChildViewById skips the root that carries this view. id is still
      // unset at this point, which is safe because the cast cannot break to the missing-id path.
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

      id = R.id.tvTitle;
      // Lookups stop at the first null, so only the first missing id in the order cancel, restart,
      // title is reported.
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RestartBottomDialogBinding((LinearLayout) rootView, bottomSheet, tvCancel,
          tvRestart, tvTitle);
    }
    // For example, if tvRestart is missing, id was last set to R.id.tvRestart and the message ends
    // in ":id/tvRestart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
