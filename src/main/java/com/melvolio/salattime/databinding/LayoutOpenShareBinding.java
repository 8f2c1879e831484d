/*
 * Binds the layout_open_share layout, whose root is a RelativeLayout, to seven typed fields.
 * inflate builds the tree from the resource and passes it to bind, and bind can also be called on
 * a tree inflated elsewhere. bind resolves each id in turn and either returns a complete binding
 * or throws, naming the first id it could not find.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class LayoutOpenShareBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots used by the other bindings here, so
   * bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * buttonOpen is typed AppCompatButton while buttonShare is typed Button. If the layout puts a
   * view of another class at either id, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton buttonOpen;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final LinearLayout dialogOpenShare;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvReadMe;

  @NonNull
  public final TextView tvSiteName;

  /**
   * Private constructor; bind is the only caller, and it calls only after every view is non-null.
   */
  private LayoutOpenShareBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonOpen, @NonNull Button buttonShare,
      @NonNull LinearLayout dialogOpenShare, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvReadMe,
      @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.buttonOpen = buttonOpen;
    this.buttonShare = buttonShare;
    this.dialogOpenShare = dialogOpenShare;
    this.ivClose = ivClose;
    this.linearLayout = linearLayout;
    this.tvReadMe = tvReadMe;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller is responsible for adding getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means no automatic attach; parent, if supplied, is used only for the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_open_share, parent, false);
    // Requesting an attach with a null parent fails at addView, so callers that pass true must
    // also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenShareBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.buttonOpen;
      AppCompatButton buttonOpen = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpen == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      Button buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.dialogOpenShare;
      LinearLayout dialogOpenShare = ViewBindings.findChildViewById(rootView, id);
      if (dialogOpenShare == null) {
        break missingId;
      }

      // The field is ivClose but the id is iv_close, and further down linearLayout uses
      // linear_layout. Renaming an id in the layout therefore means changing these constants, not
      // the field names.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvReadMe;
      TextView tvReadMe = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMe == null) {
        break missingId;
      }

      id = R.id.tvSiteName;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups pass, so a root of another type
      // throws ClassCastException here.
      return new LayoutOpenShareBinding((RelativeLayout) rootView, buttonOpen, buttonShare,
          dialogOpenShare, ivClose, linearLayout, tvReadMe, tvSiteName);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
