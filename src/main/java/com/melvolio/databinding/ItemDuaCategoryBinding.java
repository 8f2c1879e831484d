/*
 * Binds the item_dua_category layout, whose LinearLayout root holds five required children: a
 * MaterialCardView, an AssetImageView, an arrow image and two BanglaTextView fields. inflate
 * creates the tree and hands it to bind, which looks up each child by id and builds the object
 * only when all five are present. Otherwise bind throws a NullPointerException naming the first id
 * it could not find.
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

import com.google.android.material.card.MaterialCardView;
import com.melvolio.R;
import com.utils.AssetImageView;
import com.utils.BanglaTextView;

public final class ItemDuaCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * The only field typed as AssetImageView; bind performs its lookup with that same type.
   */
  @NonNull
  public final AssetImageView ivImage;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final BanglaTextView tvTitle;

  @NonNull
  public final BanglaTextView tvTotalDua;

  /**
   * Private; bind is the single caller and invokes it only after every child has been found.
   */
  private ItemDuaCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull AssetImageView ivImage,
      @NonNull AppCompatImageView ivRightArrow, @NonNull BanglaTextView tvTitle,
      @NonNull BanglaTextView tvTotalDua) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivImage = ivImage;
    this.ivRightArrow = ivRightArrow;
    this.tvTitle = tvTitle;
    this.tvTotalDua = tvTotalDua;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDuaCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added to it with addView;
   * passing parent to inflate with attachment false lets the root receive parent-appropriate
   * layout parameters.
   */
  @NonNull
  public static ItemDuaCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dua_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cardView, ivImage, ivRightArrow, tvTitle and tvTotalDua in that order and stops at the
   * first missing one; the root must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ItemDuaCategoryBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path knows which id failed.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AssetImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalDua;
      BanglaTextView tvTotalDua = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDua == null) {
        break missingId;
      }

      return new ItemDuaCategoryBinding((LinearLayout) rootView, cardView, ivImage, ivRightArrow,
          tvTitle, tvTotalDua);
    }
    // Example: if cardView and ivImage exist but ivRightArrow does not, id is R.id.ivRightArrow
    // here and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
