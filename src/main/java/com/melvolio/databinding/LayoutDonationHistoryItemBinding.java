/*
 * Binds the layout_donation_history_item layout, a LinearLayout root holding a CardView and two
 * text views. The inflate overloads build the tree and call bind. bind finds the three children by
 * ID and throws on the first missing one, naming its ID.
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
import com.utils.BanglaTextView;

public final class LayoutDonationHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView expGroup;

  @NonNull
  public final BanglaTextView tvAmount;

  @NonNull
  public final BanglaTextView tvDate;

  private LayoutDonationHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView expGroup, @NonNull BanglaTextView tvAmount, @NonNull BanglaTextView tvDate) {
    this.rootView = rootView;
    this.expGroup = expGroup;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDonationHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDonationHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so the parent only supplies layout parameters;
    // addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_donation_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDonationHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so with tvAmount and tvDate both absent the message names
      // tvAmount.
      id = R.id.expGroup;
      CardView expGroup = ViewBindings.findChildViewById(rootView, id);
      if (expGroup == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      BanglaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      BanglaTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutDonationHistoryItemBinding((LinearLayout) rootView, expGroup, tvAmount,
          tvDate);
    }
    // Reached only after a break; id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
