/*
 * Binds the view_header_masayel layout: a CardView and BanglaTextView title with the same ids as
 * view_header, plus an AppCompatImageView icon. bind checks the three children in order and throws
 * with the first missing id's name. ViewHeaderBinding.bind needs only layoutHeader and
 * tvHeaderTitle, whereas this holder also requires ivHeaderIcon.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class ViewHeaderMasayelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeaderIcon;

  @NonNull
  public final CardView layoutHeader;

  @NonNull
  public final BanglaTextView tvHeaderTitle;

  private ViewHeaderMasayelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHeaderIcon, @NonNull CardView layoutHeader,
      @NonNull BanglaTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.ivHeaderIcon = ivHeaderIcon;
    this.layoutHeader = layoutHeader;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderMasayelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderMasayelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the header root. attachToParent triggers
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_header_masayel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderMasayelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The icon is checked first, so a tree lacking it fails on ivHeaderIcon even if layoutHeader
      // and tvHeaderTitle are also missing.
      id = R.id.ivHeaderIcon;
      AppCompatImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      CardView layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      BanglaTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new ViewHeaderMasayelBinding((LinearLayout) rootView, ivHeaderIcon, layoutHeader,
          tvHeaderTitle);
    }
    // Resolves id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
