/*
 * Binds the four TextViews of the dialog_others layout (txtCancel, txtInfo, txtJamatTime and
 * txtWakto), which sit under a LinearLayout root. inflate builds the tree and calls bind. bind
 * finds each ID in turn and either returns a complete instance or throws, naming the first one
 * that is absent.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class DialogOthersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtJamatTime;

  @NonNull
  public final TextView txtWakto;

  private DialogOthersBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCancel,
      @NonNull TextView txtInfo, @NonNull TextView txtJamatTime, @NonNull TextView txtWakto) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtInfo = txtInfo;
    this.txtJamatTime = txtJamatTime;
    this.txtWakto = txtWakto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, nothing is attached and the inflater creates no parent layout params for
   * the root.
   */
  @NonNull
  public static DialogOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps a single inflation path for both
    // attach choices.
    View root = inflater.inflate(R.layout.dialog_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOthersBinding bind(@NonNull View rootView) {
    int id;
    // The label lets one throw site serve all four lookups, because breaking out of the block
    // skips the return.
    missingId: {
      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtJamatTime;
      TextView txtJamatTime = ViewBindings.findChildViewById(rootView, id);
      if (txtJamatTime == null) {
        break missingId;
      }

      id = R.id.txtWakto;
      TextView txtWakto = ViewBindings.findChildViewById(rootView, id);
      if (txtWakto == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new DialogOthersBinding((LinearLayout) rootView, txtCancel, txtInfo, txtJamatTime,
          txtWakto);
    }
    // The root view's resources turn the failing numeric ID back into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
