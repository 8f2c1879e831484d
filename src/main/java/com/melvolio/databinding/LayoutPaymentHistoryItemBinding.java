/*
 * Gives typed access to the views of the layout_payment_history_item tree: a card, an inner row
 * and two text views. Both inflate overloads build the tree from that layout and pass its root to
 * bind. bind can also take a tree that was inflated elsewhere. It either returns a fully
 * populated, immutable binding or throws when a child is absent. The root is held privately and
 * returned by getRoot, so a holder can place it in a container while using the public fields.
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

public final class LayoutPaymentHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView expGroup;

  @NonNull
  public final LinearLayout layoutInside;

  @NonNull
  public final BanglaTextView tvAmount;

  @NonNull
  public final BanglaTextView tvDate;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only lookups that were
   * checked for null.
   */
  private LayoutPaymentHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView expGroup, @NonNull LinearLayout layoutInside,
      @NonNull BanglaTextView tvAmount, @NonNull BanglaTextView tvDate) {
    this.rootView = rootView;
    this.expGroup = expGroup;
    this.layoutInside = layoutInside;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is still passed so the inflater can create
    // layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_payment_history_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException, so
      // callers that ask for attachment must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentHistoryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.expGroup;
      CardView expGroup = ViewBindings.findChildViewById(rootView, id);
      if (expGroup == null) {
        break missingId;
      }

      id = R.id.layoutInside;
      LinearLayout layoutInside = ViewBindings.findChildViewById(rootView, id);
      if (layoutInside == null) {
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

      // The cast requires the tree's root to be a LinearLayout; any other root class fails here
      // with a ClassCastException even though all four children were found.
      return new LayoutPaymentHistoryItemBinding((LinearLayout) rootView, expGroup, layoutInside,
          tvAmount, tvDate);
    }
    // id still holds the constant set just before the failed lookup; for example, a missing
    // tvAmount gives a message ending in that id's full resource name, of the form
    // package:id/tvAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
