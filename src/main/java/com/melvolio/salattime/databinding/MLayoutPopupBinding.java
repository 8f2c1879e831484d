/*
 * Inflates or wraps the m_layout_popup layout, whose root is a RelativeLayout. It keeps two
 * ImageViews, a LinearLayout and a TouchHighlightImageButton imported from another package. The
 * inflate overloads feed the new view into bind, which resolves the four children by id in order.
 * bind calls the private constructor only when none of them is null; otherwise it throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.makhraj.makhraj_activity.TouchHighlightImageButton;
import com.melvolio.salattime.R;

public final class MLayoutPopupBinding implements ViewBinding {
  /**
   * What getRoot returns; bind casts the root to RelativeLayout before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView expandedImage1;

  @NonNull
  public final ImageView expandedImage2;

  @NonNull
  public final LinearLayout linearExpandedImage;

  @NonNull
  public final TouchHighlightImageButton thumbButton1;

  /**
   * Only bind calls this, so all four children have already been checked against null.
   */
  private MLayoutPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expandedImage1, @NonNull ImageView expandedImage2,
      @NonNull LinearLayout linearExpandedImage,
      @NonNull TouchHighlightImageButton thumbButton1) {
    this.rootView = rootView;
    this.expandedImage1 = expandedImage1;
    this.expandedImage2 = expandedImage2;
    this.linearExpandedImage = linearExpandedImage;
    this.thumbButton1 = thumbButton1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MLayoutPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MLayoutPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the addView below attaches instead and
    // needs a non-null parent when asked to.
    View root = inflater.inflate(R.layout.m_layout_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MLayoutPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Ids use underscores while fields are camel case, e.g. R.id.thumb_button_1 fills
    // thumbButton1; if expanded_image2 is the first id absent, the message names it and the later
    // ids are never searched.
    missingId: {
      id = R.id.expanded_image1;
      ImageView expandedImage1 = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage1 == null) {
        break missingId;
      }

      id = R.id.expanded_image2;
      ImageView expandedImage2 = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage2 == null) {
        break missingId;
      }

      id = R.id.linear_expanded_image;
      LinearLayout linearExpandedImage = ViewBindings.findChildViewById(rootView, id);
      if (linearExpandedImage == null) {
        break missingId;
      }

      id = R.id.thumb_button_1;
      TouchHighlightImageButton thumbButton1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbButton1 == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a RelativeLayout raises a
      // ClassCastException.
      return new MLayoutPopupBinding((RelativeLayout) rootView, expandedImage1, expandedImage2,
          linearExpandedImage, thumbButton1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
