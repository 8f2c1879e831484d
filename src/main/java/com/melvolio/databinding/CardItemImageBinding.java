/*
 * Binds the card_item_image layout, a CardView root holding one AssetImageView with id ivLogo.
 * inflate builds the tree and passes it to bind, which looks up the image view and throws if the
 * layout lacks it, so every binding returned holds non-null views.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.AssetImageView;

public final class CardItemImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AssetImageView ivLogo;

  private CardItemImageBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AssetImageView ivLogo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemImageBinding bind(@NonNull View rootView) {
    // The root itself becomes the cardView field, so cardView and getRoot() return the same
    // object; a root that is not a CardView throws ClassCastException here.
    CardView cardView = (CardView) rootView;

    AssetImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
    if (ivLogo == null) {
      // The resource name, not the raw int, goes into the message so the missing view can be
      // identified.
      String missingId = rootView.getResources().getResourceName(R.id.ivLogo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CardItemImageBinding((CardView) rootView, cardView, ivLogo);
  }
}
