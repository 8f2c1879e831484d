/*
 * Binds the author_or_category_item layout, a LinearLayout root holding a card and two text views,
 * to typed fields. inflate creates the tree and passes it to bind. bind fetches each child by id
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package com.melvolio.book_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melvolio.book_module.R;
import com.melvolio.core_module.BanglaTextView;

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
    // parent only supplies layout params here. The addView below attaches the view only when
    // asked, and a null parent with attachToParent true fails at that point.
    View root = inflater.inflate(R.layout.author_or_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorOrCategoryItemBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up, so the error after the labeled block reports the view
    // that caused the break.
    int id;
    missingId: {
      id = R.id.cardView;
      // findChildViewById returns the type of the receiving variable, so the cast to
      // MaterialCardView happens at this assignment. A view of another type under this id throws
      // ClassCastException instead of the missing-view error.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalKitab;
      BanglaTextView tvTotalKitab = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKitab == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed. A root that is not a
      // LinearLayout fails here with ClassCastException, not with the missing-view error.
      return new AuthorOrCategoryItemBinding((LinearLayout) rootView, cardView, tvTitle,
          tvTotalKitab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
