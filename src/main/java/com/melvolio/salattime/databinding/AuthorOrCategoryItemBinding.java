/*
 * Binds the author_or_category_item layout, a LinearLayout root, to fields for a MaterialCardView
 * and two text views. Inflation goes through the two inflate overloads into bind. bind checks the
 * three children in order and throws a NullPointerException that names the first one it cannot
 * find. Every field is final, so a binding keeps these references and its root for as long as it
 * exists.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

public final class AuthorOrCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final BanglaTextView tvTitle;

  @NonNull
  public final BanglaTextView tvTotalKitab;

  private AuthorOrCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull BanglaTextView tvTitle,
      @NonNull BanglaTextView tvTotalKitab) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvTitle = tvTitle;
    this.tvTotalKitab = tvTotalKitab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorOrCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorOrCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is written with the full salattime R class because the R imported here is the
    // namajtime one.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.author_or_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorOrCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView and tvTitle use ids from com.melvolio.namajtime.R while tvTotalKitab uses
      // com.melvolio.salattime.R, so lookups depend on both classes giving matching ids.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This lookup runs last, so a missing tvTotalKitab is reported only when cardView and
      // tvTitle were both found.
      id = com.melvolio.salattime.R.id.tvTotalKitab;
      BanglaTextView tvTotalKitab = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKitab == null) {
        break missingId;
      }

      return new AuthorOrCategoryItemBinding((LinearLayout) rootView, cardView, tvTitle,
          tvTotalKitab);
    }
    // id names the child whose lookup broke out of the block, and its resource name is resolved
    // from the root view's Resources to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
