/*
 * Holds typed references to the views of the fragment_payment_history layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads end in bind. bind looks up each required child by
 * resource ID, casts the root for the field that stands for the root itself, and passes everything
 * to the private constructor. A returned instance therefore has every field set, because any
 * missing child makes bind throw before the constructor runs.
 */
package com.melvolio.databinding;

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

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.R;
import com.utils.BanglaTextView;

public final class FragmentPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView cvScreen;

  @NonNull
  public final CardView cvTotalAmount;

  @NonNull
  public final LinearLayout layoutScreen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  /**
   * Not searched for: bind assigns the root view itself here, so this and getRoot are one
   * instance.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final BanglaTextView tvNotFound;

  @NonNull
  public final BanglaTextView tvScreen;

  @NonNull
  public final BanglaTextView tvTotalAmount;

  private FragmentPaymentHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CardView cvScreen, @NonNull CardView cvTotalAmount,
      @NonNull LinearLayout layoutScreen, @NonNull ProgressBar progressBar,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull BanglaTextView tvNotFound, @NonNull BanglaTextView tvScreen,
      @NonNull BanglaTextView tvTotalAmount) {
    this.rootView = rootView;
    this.cvScreen = cvScreen;
    this.cvTotalAmount = cvTotalAmount;
    this.layoutScreen = layoutScreen;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNotFound = tvNotFound;
    this.tvScreen = tvScreen;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's root and not the
    // parent, which is what bind needs. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_payment_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentHistoryBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a lookup fails and the block is left, it still holds the ID
    // that was not found.
    int id;
    missingId: {
      id = R.id.cvScreen;
      CardView cvScreen = ViewBindings.findChildViewById(rootView, id);
      if (cvScreen == null) {
        break missingId;
      }

      id = R.id.cvTotalAmount;
      CardView cvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalAmount == null) {
        break missingId;
      }

      id = R.id.layoutScreen;
      LinearLayout layoutScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreen == null) {
        break missingId;
      }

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

      // Cast rather than looked up, because the lookups search only the root's children. A root of
      // another type throws ClassCastException here, after the first five children are found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvNotFound;
      BanglaTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tvScreen;
      BanglaTextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      BanglaTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      return new FragmentPaymentHistoryBinding((SwipeRefreshLayout) rootView, cvScreen,
          cvTotalAmount, layoutScreen, progressBar, recyclerView, swipeRefreshLayout, tvNotFound,
          tvScreen, tvTotalAmount);
    }
    // Example: if cvScreen and cvTotalAmount are found but layoutScreen is not, id equals
    // R.id.layoutScreen here, and the message gives that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
