/*
 * Binds the activity_donation_history layout to typed fields. inflate loads the layout and hands
 * its root to bind, which checks each required child in a fixed order. If a child is absent, bind
 * throws an exception naming the first missing one. Two children are wrapped in further bindings
 * rather than stored as plain views: appBar becomes an AppBarBinding and layoutProfile becomes a
 * LayoutProfileBinding. rootView and rootLayout both hold the LinearLayout root.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.databinding.AppBarBinding;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

public final class ActivityDonationHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the child found under app_bar, so callers reach that child's own
   * views through it rather than through this class.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final CardView cvTotalAmount;

  /**
   * Declared without an import, so LayoutProfileBinding lives in this same databinding package; it
   * is built in bind from the view found by the layoutProfile id.
   */
  @NonNull
  public final LayoutProfileBinding layoutProfile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final BanglaTextView tvNotFound;

  @NonNull
  public final BanglaTextView tvTotalAmount;

  private ActivityDonationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull CardView cvTotalAmount,
      @NonNull LayoutProfileBinding layoutProfile, @NonNull ProgressBar progressBar,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull LinearLayout rootLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull BanglaTextView tvNotFound,
      @NonNull BanglaTextView tvTotalAmount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvTotalAmount = cvTotalAmount;
    this.layoutProfile = layoutProfile;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNotFound = tvNotFound;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is written out in full because the imported R is com.melvolio.namajtime.R; the
    // parent only supplies layout params here, and attaching happens below.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_donation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonationHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      // Kept as a plain View because only the wrapping binding is stored; a null result breaks out
      // with id still set to app_bar.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check passes, so it always receives a real view;
      // its result, not the view, goes to the constructor.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.cvTotalAmount;
      CardView cvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalAmount == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.layoutProfile;
      View layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }
      // Same pattern as app_bar: look up, check for null, then wrap the view in its own binding
      // before moving on to the next id.
      LayoutProfileBinding binding_layoutProfile = LayoutProfileBinding.bind(layoutProfile);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only at
      // children; a non-LinearLayout root throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      BanglaTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvTotalAmount;
      BanglaTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Argument order must match the constructor, where rootView and rootLayout receive the same
      // root object.
      return new ActivityDonationHistoryBinding((LinearLayout) rootView, binding_appBar, cvTotalAmount,
          binding_layoutProfile, progressBar, recyclerView, rootLayout, swipeRefreshLayout,
          tvNotFound, tvTotalAmount);
    }
    // Reached only by a break; the message names the first missing view in lookup order, e.g.
    // app_bar if that child and tvNotFound are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
