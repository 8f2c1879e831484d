/*
 * Holds typed references to the open and share buttons, the close image, two LinearLayouts and two
 * text views of the layout_open_share layout, under a RelativeLayout root. Both inflate overloads
 * inflate that resource and then call bind. bind finds each child by id in a fixed order and
 * throws, naming the first one missing. Callers reach the root through getRoot and wire listeners
 * to the public fields.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;

public final class LayoutOpenShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * buttonOpen is typed as AppCompatButton while buttonShare is a plain Button. A view of an
   * unrelated class under either id fails when bind assigns it.
   */
  @NonNull
  public final AppCompatButton buttonOpen;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final LinearLayout dialogOpenShare;

  /**
   * The layout ids iv_close and linear_layout map to the camel-case fields ivClose and
   * linearLayout. A search for these ids in the layout must use the underscore form.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvReadMe;

  @NonNull
  public final TextView tvSiteName;

  private LayoutOpenShareBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonOpen, @NonNull Button buttonShare,
      @NonNull LinearLayout dialogOpenShare, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvReadMe, @NonNull TextView tvSiteName) {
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
    // No parent is given, so the root is neither attached nor given parent-made LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_open_share, parent, false);
    // Attaching by hand after inflation keeps root as the inflated view. Inflating with
    // attachToRoot true would return parent instead, and bind would then search the wrong view.
    // This path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      return new LayoutOpenShareBinding((RelativeLayout) rootView, buttonOpen, buttonShare,
          dialogOpenShare, ivClose, linearLayout, tvReadMe, tvSiteName);
    }
    // Example: if the layout has buttonOpen, buttonShare and dialogOpenShare but lacks iv_close,
    // id ends as R.id.iv_close and the message ends with a name of the form package:id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
