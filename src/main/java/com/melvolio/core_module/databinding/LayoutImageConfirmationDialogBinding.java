/*
 * Wraps the layout_image_confirmation_dialog layout, whose root is a LinearLayout. It exposes
 * twelve views as typed fields: a checkbox, a FastScrollScrollView, an ImageView, a LinearLayout,
 * several text views, three separator Views, and the root again as layoutPermission. The inflate
 * overloads inflate the layout and delegate to bind. bind requires eleven ids to resolve and
 * throws a NullPointerException naming the first unresolved one. Only after all eleven are found
 * does bind call the private constructor, so every field of a binding is non-null. getRoot and
 * layoutPermission refer to the same LinearLayout.
 */
package com.melvolio.core_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.BanglaTextView;
import com.melvolio.core_module.R;
import com.melvolio.core_module.fastscroll.FastScrollScrollView;

public final class LayoutImageConfirmationDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the same instance as layoutPermission because bind passes the
   * root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbChecked;

  @NonNull
  public final FastScrollScrollView fSV;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutDontShowView;

  /**
   * Unlike the other fields, this one is not looked up by id but is the root view cast to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final BanglaTextView tvChecked;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three separators are plain View fields. Any view class in the layout satisfies them as
   * long as the id exists.
   */
  @NonNull
  public final View viewImageSeparator;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewTitleSeparator;

  private LayoutImageConfirmationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbChecked, @NonNull FastScrollScrollView fSV,
      @NonNull ImageView ivImage, @NonNull LinearLayout layoutDontShowView,
      @NonNull LinearLayout layoutPermission, @NonNull BanglaTextView tvChecked,
      @NonNull TextView tvDetails, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull View viewImageSeparator, @NonNull View viewSeparator,
      @NonNull View viewTitleSeparator) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.fSV = fSV;
    this.ivImage = ivImage;
    this.layoutDontShowView = layoutDontShowView;
    this.layoutPermission = layoutPermission;
    this.tvChecked = tvChecked;
    this.tvDetails = tvDetails;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.viewImageSeparator = viewImageSeparator;
    this.viewSeparator = viewSeparator;
    this.viewTitleSeparator = viewTitleSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false attaches nothing and gives the root no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, addView below does it
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_image_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageConfirmationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in a fixed order, from cbChecked through viewTitleSeparator, and the
    // first null ends the block. For example, if tvOk and viewSeparator were both missing, the
    // exception would name tvOk.
    missingId: {
      id = R.id.cbChecked;
      AppCompatCheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.fSV;
      FastScrollScrollView fSV = ViewBindings.findChildViewById(rootView, id);
      if (fSV == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layoutDontShowView;
      LinearLayout layoutDontShowView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDontShowView == null) {
        break missingId;
      }

      // layoutPermission is taken from the root without a lookup, so it cannot trigger a break. It
      // fails only if the root is not a LinearLayout.
      LinearLayout layoutPermission = (LinearLayout) rootView;

      id = R.id.tvChecked;
      BanglaTextView tvChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvChecked == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The three separators are checked last, in the order viewImageSeparator, viewSeparator,
      // viewTitleSeparator. A missing separator is therefore reported only when every text view
      // and control was found.
      id = R.id.viewImageSeparator;
      View viewImageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewImageSeparator == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.viewTitleSeparator;
      View viewTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSeparator == null) {
        break missingId;
      }

      // The root is cast again for rootView, so this argument and layoutPermission are the same
      // LinearLayout.
      return new LayoutImageConfirmationDialogBinding((LinearLayout) rootView, cbChecked, fSV,
          ivImage, layoutDontShowView, layoutPermission, tvChecked, tvDetails, tvOk, tvTitle,
          viewImageSeparator, viewSeparator, viewTitleSeparator);
    }
    // Only a break reaches this line, and id still holds the id assigned just before the failed
    // lookup. Its resource name, in the form package:id/entry, is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
