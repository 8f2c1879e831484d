/*
 * Gives typed access to the views of the dialog_layout resource. These are a header with an image
 * and title, a body with two edit texts that use custom fonts, and a footer with cancel and
 * positive text buttons, all under a LinearLayout root. Both inflate overloads build the tree and
 * pass it to bind. bind looks up nine children by id in a fixed order and builds the instance only
 * if every one is present. Otherwise it throws naming the first missing id. Callers then read the
 * final public fields, which the private constructor sets once.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;
import com.utils.CustomFontArabicEdittext;
import com.utils.CustomFontBanglaEditText;

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaTextView btnCancel;

  @NonNull
  public final BanglaTextView btnPositive;

  @NonNull
  public final CustomFontArabicEdittext etDua;

  @NonNull
  public final CustomFontBanglaEditText etMeaning;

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

  private DialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull BanglaTextView btnCancel,
      @NonNull BanglaTextView btnPositive, @NonNull CustomFontArabicEdittext etDua,
      @NonNull CustomFontBanglaEditText etMeaning, @NonNull AppCompatImageView ivTitleImage,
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
    // Uses no parent and no attachment, so the root has no parent layout params and must be added
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the dialog's own root; a non-null
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The nine lookups run in field order, and the first null breaks out with id set to that
    // view's id.
    missingId: {
      // Both buttons are searched for among the root's children; the root itself is never matched
      // by findChildViewById.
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

      // The two edit texts use different custom classes, so the layout must declare each id with
      // the matching widget type for these typed references to hold.
      id = R.id.etDua;
      CustomFontArabicEdittext etDua = ViewBindings.findChildViewById(rootView, id);
      if (etDua == null) {
        break missingId;
      }

      id = R.id.etMeaning;
      CustomFontBanglaEditText etMeaning = ViewBindings.findChildViewById(rootView, id);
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

      // Unlike the eight ids above, which come from the imported com.melvolio.salattime.R, this id
      // is read from com.melvolio.namajtime.R.
      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast requires the layout's root element
      // to be a LinearLayout.
      return new DialogLayoutBinding((LinearLayout) rootView, btnCancel, btnPositive, etDua,
          etMeaning, ivTitleImage, layoutBody, layoutFooter, layoutHeader, tvTitle);
    }
    // For example, if only the footer is absent, id still equals R.id.layoutFooter, and the
    // message names that resource rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
