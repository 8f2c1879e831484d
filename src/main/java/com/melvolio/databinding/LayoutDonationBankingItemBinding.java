/*
 * Binds the layout_donation_banking_item layout, a LinearLayout root holding a CardView, an image,
 * an inner LinearLayout and a text view. Either inflate overload builds the tree and calls bind.
 * bind looks up all four children by ID in a fixed order and throws on the first one that is
 * absent, naming its ID.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutDonationBankingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivBanking;

  /**
   * A child found by R.id.linearLayout, separate from the root even though both are LinearLayouts;
   * the root is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final BanglaTextView tvBanking;

  private LayoutDonationBankingItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivBanking,
      @NonNull LinearLayout linearLayout, @NonNull BanglaTextView tvBanking) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivBanking = ivBanking;
    this.linearLayout = linearLayout;
    this.tvBanking = tvBanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDonationBankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDonationBankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation and addView below attaches explicitly, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_donation_banking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDonationBankingItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to that view's ID; success returns inside,
    // so the lines after the block run only on failure.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivBanking;
      AppCompatImageView ivBanking = ViewBindings.findChildViewById(rootView, id);
      if (ivBanking == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvBanking;
      BanglaTextView tvBanking = ViewBindings.findChildViewById(rootView, id);
      if (tvBanking == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout throws
      // ClassCastException after all the children were found.
      return new LayoutDonationBankingItemBinding((LinearLayout) rootView, cardView, ivBanking,
          linearLayout, tvBanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
