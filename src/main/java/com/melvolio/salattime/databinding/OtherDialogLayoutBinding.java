/*
 * Binds the other_dialog_layout views, with a RelativeLayout root, two custom-font buttons, a
 * reload icon, a RecyclerView and a title text view, to typed fields. inflate builds the view tree
 * and passes its root to bind. bind looks up the eight required children in a fixed order, throws
 * naming the first one absent, and otherwise builds the binding. Unlike the other row bindings, no
 * field is filled by casting the root; the root reaches only the rootView field that getRoot
 * returns.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;
import com.utils.CustomFontButton;

public final class OtherDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton btnCancel;

  @NonNull
  public final CustomFontButton btnOk;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AppCompatImageView ivReload;

  @NonNull
  public final RelativeLayout layoutMasayelHintDialog;

  @NonNull
  public final RecyclerView rvMasayelHintItem;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Private, so instances come only from bind, after each child has been found.
   */
  private OtherDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btnCancel, @NonNull CustomFontButton btnOk,
      @NonNull LinearLayout buttonLayout, @NonNull AppCompatImageView ivReload,
      @NonNull RelativeLayout layoutMasayelHintDialog, @NonNull RecyclerView rvMasayelHintItem,
      @NonNull RelativeLayout titleLayout, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.buttonLayout = buttonLayout;
    this.ivReload = ivReload;
    this.layoutMasayelHintDialog = layoutMasayelHintDialog;
    this.rvMasayelHintItem = rvMasayelHintItem;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the dialog's own root rather than the parent.
    // The parent still supplies layout params, and the root is attached below only on request.
    View root = inflater.inflate(R.layout.other_dialog_layout, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step records its id before the lookup, so a break out of this block leaves id naming
    // the missing view. For example, if btnCancel is found but btnOk is not, id equals R.id.btnOk
    // and the exception names btnOk; a later absent view such as ivReload goes unreported.
    missingId: {
      id = R.id.btnCancel;
      CustomFontButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      CustomFontButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ivReload;
      AppCompatImageView ivReload = ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      id = R.id.layoutMasayelHintDialog;
      RelativeLayout layoutMasayelHintDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutMasayelHintDialog == null) {
        break missingId;
      }

      id = R.id.rvMasayelHintItem;
      RecyclerView rvMasayelHintItem = ViewBindings.findChildViewById(rootView, id);
      if (rvMasayelHintItem == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // tvTitle resolves through the com.melvolio.namajtime R class, not com.melvolio.salattime.R, so that
      // id must be declared there.
      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast only here, so a root that
      // is not a RelativeLayout throws ClassCastException after every child has been found.
      return new OtherDialogLayoutBinding((RelativeLayout) rootView, btnCancel, btnOk, buttonLayout,
          ivReload, layoutMasayelHintDialog, rvMasayelHintItem, titleLayout, tvTitle);
    }
    // getResourceName gives a name of the form package:id/entry, so the message names the first
    // missing view, for example ending in id/rvMasayelHintItem.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means neither bind nor inflate ever returns a binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
