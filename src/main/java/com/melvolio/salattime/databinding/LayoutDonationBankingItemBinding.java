/*
 * Binds a donation banking item: a LinearLayout root with a CardView, a banking image and a
 * banking label. inflate builds the tree and passes its root to bind. bind finds the three
 * children by ID and builds the binding only when all are present; otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

/**
 * A view binding class for the layout file {@code layout_donation_banking_item.xml}.
 */
@SuppressWarnings("ALL")
public final class LayoutDonationBankingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivBanking;

  @NonNull
  public final BanglaTextView tvBanking;

  private LayoutDonationBankingItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivBanking,
      @NonNull BanglaTextView tvBanking) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivBanking = ivBanking;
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
    // attachToRoot stays false so the returned View is this item's root. When attachToParent is
    // true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.layout_donation_banking_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDonationBankingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cardView, ivBanking, tvBanking; the first null stops the search and leaves its
      // ID in id.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.ivBanking;
      AppCompatImageView ivBanking = ViewBindings.findChildViewById(rootView, id);
      if (ivBanking == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvBanking;
      BanglaTextView tvBanking = ViewBindings.findChildViewById(rootView, id);
      if (tvBanking == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast runs only after all three children are found.
      return new LayoutDonationBankingItemBinding((LinearLayout) rootView, cardView, ivBanking,
          tvBanking);
    }
    // Example: if ivBanking is missing, cardView was found, tvBanking is never searched, and the
    // message names ivBanking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
