/*
 * Binds one author_or_category_item row: a LinearLayout root holding a MaterialCardView and two
 * text views. inflate creates the row and calls bind, which resolves the three children in order
 * and throws an error naming the first missing id. A binding therefore exists only when all three
 * were found.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melvolio.R;
import com.utils.BanglaTextView;

public final class AuthorOrCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a MaterialCardView in the layout; a card of another class under this id fails the
   * assignment cast.
   */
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
    // Creates a detached row with no parent, so no parent layout params are applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorOrCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the row root reaches bind. It is added to parent below only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.author_or_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorOrCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView and tvTitle ids come from com.melvolio.namajtime.R, tvTotalKitab from com.melvolio.R; keep
      // each id in the class it is read from.
      id = com.melvolio.namajtime.R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalKitab;
      BanglaTextView tvTotalKitab = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKitab == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after all three lookups succeed.
      return new AuthorOrCategoryItemBinding((LinearLayout) rootView, cardView, tvTitle,
          tvTotalKitab);
    }
    // For example, a missing tvTotalKitab with both earlier views present leaves id at
    // tvTotalKitab, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
