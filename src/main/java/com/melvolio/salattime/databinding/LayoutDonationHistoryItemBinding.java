/*
 * Holds typed references to the views of an inflated donation-history item, whose root is a
 * LinearLayout, so callers reach its card and two text views without searching by id. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child, and only
 * then creates the holder. getRoot returns the root so it can be placed in a list or on screen.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;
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

  /**
   * Private, so bind is the only way to get an instance, and every instance has already passed all
   * three lookups.
   */
  private LayoutDonationHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView expGroup, @NonNull BanglaTextView tvAmount,
      @NonNull BanglaTextView tvDate) {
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
    // With a null parent and no attaching, the new root gets no parent layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDonationHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can work out layout params; attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.layout_donation_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDonationHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a child is missing and the block is left early,
    // id still holds that child's id; with several missing, the first in this order is reported.
    missingId: {
      id = R.id.expGroup;
      CardView expGroup = ViewBindings.findChildViewById(rootView, id);
      if (expGroup == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvAmount;
      BanglaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvDate;
      BanglaTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new LayoutDonationHistoryItemBinding((LinearLayout) rootView, expGroup, tvAmount,
          tvDate);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
