/*
 * Binds the in_app_activity_purchase layout: a LinearLayout root holding a RecyclerView listing
 * and a subscription-date text view. inflate hands the new tree to bind, which casts the root into
 * rootLayout and then finds the two children by id. It throws a NullPointerException naming the
 * first missing one.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class InAppActivityPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; filled by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvListing;

  @NonNull
  public final BanglaTextView tvSubscriptionDate;

  private InAppActivityPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull RecyclerView rvListing,
      @NonNull BanglaTextView tvSubscriptionDate) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rvListing = rvListing;
    this.tvSubscriptionDate = tvSubscriptionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only shapes the root's layout params; addView attaches
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.in_app_activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppActivityPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      // This cast runs before any id is checked, so a root that is not a LinearLayout throws
      // ClassCastException even when both children are present.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rvListing;
      RecyclerView rvListing = ViewBindings.findChildViewById(rootView, id);
      if (rvListing == null) {
        break missingId;
      }

      // Checked after rvListing, so a missing tvSubscriptionDate is reported only when rvListing
      // was found.
      id = R.id.tvSubscriptionDate;
      BanglaTextView tvSubscriptionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionDate == null) {
        break missingId;
      }

      return new InAppActivityPurchaseBinding((LinearLayout) rootView, rootLayout, rvListing,
          tvSubscriptionDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
