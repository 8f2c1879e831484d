/*
 * Binds the home_recyclerview_item layout. inflate builds the LinearLayout tree, and bind finds
 * the AppCompatImageView and the BanglaTextView beneath it, returning them with the root in a
 * final, fully filled holder. A missing child stops bind with an exception naming its id.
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
    // Passing the parent lets the inflater create matching layout params. Attaching happens only
    // when the flag asks for it, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyclerviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up before the name. If both are missing, the exception reports
      // ivUrlImage.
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

      // The root must be a LinearLayout for this cast to succeed. The holder is built only after
      // both lookups return non-null.
      return new HomeRecyclerviewItemBinding((LinearLayout) rootView, ivUrlImage, tvName);
    }
    // getResourceName turns the stored numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
