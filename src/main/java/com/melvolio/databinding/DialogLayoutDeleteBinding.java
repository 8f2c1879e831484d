/*
 * Holds typed references to the views of the dialog_layout_delete layout, so callers can use
 * fields instead of looking views up by id. inflate builds the view tree and passes it to bind.
 * bind looks up nine child views by id and hands them, with the root, to the private constructor.
 * bind can also be called on a tree that is already inflated. If a child is missing, construction
 * stops with a NullPointerException naming the first absent id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.ArabicEdittext;
import com.utils.BanglaEditText;
import com.utils.BanglaTextView;

public final class DialogLayoutDeleteBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaTextView btnCancel;

  @NonNull
  public final BanglaTextView btnPositive;

  @NonNull
  public final ArabicEdittext etDua;

  @NonNull
  public final BanglaEditText etMeaning;

  @NonNull
  public final AppCompatImageView ivTitleImage;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * binding is null.
   */
  private DialogLayoutDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull BanglaTextView btnCancel, @NonNull BanglaTextView btnPositive,
      @NonNull ArabicEdittext etDua, @NonNull BanglaEditText etMeaning,
      @NonNull AppCompatImageView ivTitleImage, @NonNull LinearLayout layoutBody,
      @NonNull LinearLayout layoutFooter, @NonNull LinearLayout layoutHeader,
      @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPositive = btnPositive;
    this.etDua = etDua;
    this.etMeaning = etMeaning;
    this.ivTitleImage = ivTitleImage;
    this.layoutBody = layoutBody;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets the parent supply layout
    // params while the caller's flag decides attachment; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_layout_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutDeleteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order, and the first null breaks out of this block with id still set.
    // If several views are absent, only the first one is reported.
    missingId: {
      id = R.id.btnCancel;
      BanglaTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      BanglaTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.etDua;
      ArabicEdittext etDua = ViewBindings.findChildViewById(rootView, id);
      if (etDua == null) {
        break missingId;
      }

      id = R.id.etMeaning;
      BanglaEditText etMeaning = ViewBindings.findChildViewById(rootView, id);
      if (etMeaning == null) {
        break missingId;
      }

      id = R.id.ivTitleImage;
      AppCompatImageView ivTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImage == null) {
        break missingId;
      }

      id = R.id.layoutBody;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new DialogLayoutDeleteBinding((LinearLayout) rootView, btnCancel, btnPositive, etDua,
          etMeaning, ivTitleImage, layoutBody, layoutFooter, layoutHeader, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
