/*
 * Holds typed references to the views of the home_recyclerview_item layout: a LinearLayout root
 * with an image view and a name text view. The inflate overloads inflate the layout and hand the
 * root to bind, which also accepts a view inflated elsewhere. bind finds both children before the
 * private constructor runs, so an instance never holds a null field.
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

public final class HomeRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivUrlImage;

  @NonNull
  public final BanglaTextView tvName;

  private HomeRecyclerviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivUrlImage, @NonNull BanglaTextView tvName) {
    this.rootView = rootView;
    this.ivUrlImage = ivUrlImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyclerviewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // ivUrlImage is checked before tvName, so if both are absent the message names ivUrlImage.
    missingId: {
      id = R.id.ivUrlImage;
      AppCompatImageView ivUrlImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUrlImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      BanglaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new HomeRecyclerviewItemBinding((LinearLayout) rootView, ivUrlImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
