/*
 * Gives typed access to the in_app_list_item layout: its LinearLayout root plus four children
 * found by id. cvCollectionItem is the root itself, not a separate view. Both inflate overloads
 * end in bind, which returns a fully filled instance or throws on the first absent child.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class InAppListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root into both fields.
   */
  @NonNull
  public final LinearLayout cvCollectionItem;

  @NonNull
  public final RelativeLayout llPurchase;

  /**
   * Resolved from the id root_layout, not from an id named rootLayout.
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final TextView tvCollectionName;

  @NonNull
  public final TextView tvPricingStatus;

  private InAppListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cvCollectionItem, @NonNull RelativeLayout llPurchase,
      @NonNull CardView rootLayout, @NonNull TextView tvCollectionName,
      @NonNull TextView tvPricingStatus) {
    this.rootView = rootView;
    this.cvCollectionItem = cvCollectionItem;
    this.llPurchase = llPurchase;
    this.rootLayout = rootLayout;
    this.tvCollectionName = tvCollectionName;
    this.tvPricingStatus = tvPricingStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's own root rather than parent; the
    // parent only shapes layout parameters, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.in_app_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block and is reported.
    int id;
    missingId: {
      // The root itself needs no lookup, so no id is recorded for it. A root that is not a
      // LinearLayout throws ClassCastException here, before any child is searched.
      LinearLayout cvCollectionItem = (LinearLayout) rootView;

      id = R.id.llPurchase;
      RelativeLayout llPurchase = ViewBindings.findChildViewById(rootView, id);
      if (llPurchase == null) {
        break missingId;
      }

      id = R.id.root_layout;
      CardView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvCollectionName;
      TextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      id = R.id.tvPricingStatus;
      TextView tvPricingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPricingStatus == null) {
        break missingId;
      }

      return new InAppListItemBinding((LinearLayout) rootView, cvCollectionItem, llPurchase,
          rootLayout, tvCollectionName, tvPricingStatus);
    }
    // With llPurchase and the card found but tvCollectionName absent, id is R.id.tvCollectionName
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
