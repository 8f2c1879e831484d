/*
 * Gives typed access to the views of the layout_payment_logo tree, whose root is a CardView
 * holding an image view, a linear container and a text view. inflate builds the tree and passes it
 * to bind. bind can also be called on a tree that was inflated elsewhere. It either returns a
 * complete binding or throws at the first child it cannot find. The root is stored twice:
 * privately as rootView for getRoot, and publicly as cardView.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.AssetImageView;
import com.utils.BanglaTextView;

public final class LayoutPaymentLogoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the root, taken by casting it rather than by an id lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AssetImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final BanglaTextView textView;

  private LayoutPaymentLogoBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AssetImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull BanglaTextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only supplies layout params, and
    // addView below attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_payment_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentLogoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The root itself serves as cardView, so no id is checked for it; a root that is not a
      // CardView throws a ClassCastException here, before any child is searched.
      CardView cardView = (CardView) rootView;

      id = R.id.imageView;
      // findChildViewById searches only below rootView, so a view with this id elsewhere in the
      // window does not count.
      AssetImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      BanglaTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutPaymentLogoBinding((CardView) rootView, cardView, imageView, linearLayout,
          textView);
    }
    // Lookups stop at the first miss; for example, if linearLayout is absent, textView is never
    // searched and the message names linearLayout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
