/*
 * Binds the layout_allah_name_list layout to public fields covering an image view, three text
 * views, two linear layouts and two plain views. The layout resource comes from the
 * com.melvolio.salattime R class. Most view ids are read from the imported com.melvolio.namajtime
 * R class, with layout being the one id taken from the salattime class. bind checks eight children
 * in order and either returns a full binding or throws, naming the first one missing. The root
 * LinearLayout is held only as rootView; the public root field is a separate child found by its
 * id.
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

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

public final class LayoutAllahNameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView allahArabicName;

  @NonNull
  public final BanglaTextView allahLocalizedName;

  @NonNull
  public final BanglaTextView allahNameDetails;

  @NonNull
  public final BanglaTextView counter;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View layoutBottomHeight;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View sideColor;

  private LayoutAllahNameListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView allahArabicName, @NonNull BanglaTextView allahLocalizedName,
      @NonNull BanglaTextView allahNameDetails, @NonNull BanglaTextView counter,
      @NonNull LinearLayout layout, @NonNull View layoutBottomHeight,
      @NonNull LinearLayout root, @NonNull View sideColor) {
    this.rootView = rootView;
    this.allahArabicName = allahArabicName;
    this.allahLocalizedName = allahLocalizedName;
    this.allahNameDetails = allahNameDetails;
    this.counter = counter;
    this.layout = layout;
    this.layoutBottomHeight = layoutBottomHeight;
    this.root = root;
    this.sideColor = sideColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllahNameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; attaching it later is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllahNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is this layout's root. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.layout_allah_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllahNameListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no root cast before the lookups here, so the first check is for the image view.
      // The cast to LinearLayout happens only when the binding is built.
      id = R.id.allah_arabic_name;
      AppCompatImageView allahArabicName = ViewBindings.findChildViewById(rootView, id);
      if (allahArabicName == null) {
        break missingId;
      }

      id = R.id.allah_localized_name;
      BanglaTextView allahLocalizedName = ViewBindings.findChildViewById(rootView, id);
      if (allahLocalizedName == null) {
        break missingId;
      }

      id = R.id.allah_name_details;
      BanglaTextView allahNameDetails = ViewBindings.findChildViewById(rootView, id);
      if (allahNameDetails == null) {
        break missingId;
      }

      id = R.id.counter;
      BanglaTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutBottomHeight;
      View layoutBottomHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomHeight == null) {
        break missingId;
      }

      // This looks up a child with the id root. It is a different view from rootView, which is the
      // inflated layout itself, since findChildViewById does not match the root.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.side_color;
      View sideColor = ViewBindings.findChildViewById(rootView, id);
      if (sideColor == null) {
        break missingId;
      }

      return new LayoutAllahNameListBinding((LinearLayout) rootView, allahArabicName,
          allahLocalizedName, allahNameDetails, counter, layout, layoutBottomHeight, root,
          sideColor);
    }
    // Reached only by a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
