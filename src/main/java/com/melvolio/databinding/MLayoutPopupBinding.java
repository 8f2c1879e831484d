/*
 * Holds typed references to the views of the m_layout_popup layout: two image views, a linear
 * layout and a plain view inside a RelativeLayout root. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up each required child by id and either returns a
 * filled binding or throws, naming the first id it could not find. Callers then reach the views
 * through the public final fields and the whole tree through getRoot.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;

/**
 * Instances are made only through bind, so every field is non-null once an object exists.
 */
public final class MLayoutPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView expandedImage1;

  @NonNull
  public final ImageView expandedImage2;

  @NonNull
  public final LinearLayout linearExpandedImage;

  @NonNull
  public final View thumbButton1;

  private MLayoutPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expandedImage1, @NonNull ImageView expandedImage2,
      @NonNull LinearLayout linearExpandedImage, @NonNull View thumbButton1) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MLayoutPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters while the return value
    // stays the inflated root; inflating with true would return parent instead, which bind cannot
    // use.
    View root = inflater.inflate(R.layout.m_layout_popup, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MLayoutPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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
      View thumbButton1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbButton1 == null) {
        break missingId;
      }

      return new MLayoutPopupBinding((RelativeLayout) rootView, expandedImage1, expandedImage2,
          linearExpandedImage, thumbButton1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
