/*
 * Inflates or wraps the dialog_layout layout and keeps typed references to its LinearLayout root
 * and nine children: two button texts, two edit fields, a title image and text, and header, body
 * and footer containers. inflate builds the tree from the layout resource and hands its root to
 * bind, and bind can also be called directly on an existing tree. bind looks up each id in a set
 * order, returns a holder with every field set, or throws naming the first id it cannot find.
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

public final class DialogLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns the exact view given to bind.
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
   * Private, so every instance comes from bind after all nine lookups succeed.
   */
  private DialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull BanglaTextView btnCancel,
      @NonNull BanglaTextView btnPositive, @NonNull ArabicEdittext etDua,
      @NonNull BanglaEditText etMeaning, @NonNull AppCompatImageView ivTitleImage,
      @NonNull LinearLayout layoutBody, @NonNull LinearLayout layoutFooter,
      @NonNull LinearLayout layoutHeader, @NonNull BanglaTextView tvTitle) {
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
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; inflation never attaches, and the
    // add happens below.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Only descendants of the root are searched, and a root that is not a ViewGroup makes every
    // lookup return null, so in that case the error names btnCancel, the first id checked.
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
      // The lookup result is cast at this assignment, so a view with this id of a different class
      // throws ClassCastException here instead of being reported as missing.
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
      // Checked after the body and footer containers, so if layoutBody and layoutHeader were both
      // absent the message would name layoutBody.
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all nine views are found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new DialogLayoutBinding((LinearLayout) rootView, btnCancel, btnPositive, etDua,
          etMeaning, ivTitleImage, layoutBody, layoutFooter, layoutHeader, tvTitle);
    }
    // Reached only through a break, so id still holds the failed view; getResourceName returns its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
