/*
 * Gives typed access to the views of the activity_donation_history layout. inflate inflates the
 * layout and passes the root to bind, which searches for each required id in order and builds the
 * object only when all are found. The app bar and profile sections are included layouts, held as
 * the nested bindings AppBarBinding and LayoutProfileBinding. The LinearLayout root also fills
 * rootLayout.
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

public final class ActivityDonationHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the view with id app_bar, not the view itself. The app bar's children are
   * reached through it.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final CardView cvTotalAmount;

  @NonNull
  public final LayoutProfileBinding layoutProfile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  /**
   * The same object as the private root. bind fills it by casting rootView, not by a lookup.
   */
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
    // The parent is passed only so the root gets matching layout params. Attaching is done by the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_donation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonationHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is updated before every search, so breaking out leaves the failing id behind for the
    // error message.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is bound as soon as it is found, ahead of the cvTotalAmount lookup, so the
      // lookups keep a fixed order.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.cvTotalAmount;
      CardView cvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalAmount == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      View layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }
      // The profile include is wrapped in its nested binding the same way, before progressBar is
      // searched.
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

      // The root itself is cast here, after the recyclerView lookup and before swipeRefreshLayout.
      // A root that is not a LinearLayout throws a ClassCastException at this point.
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

      id = R.id.tvTotalAmount;
      BanglaTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      return new ActivityDonationHistoryBinding((LinearLayout) rootView, binding_appBar,
          cvTotalAmount, binding_layoutProfile, progressBar, recyclerView, rootLayout,
          swipeRefreshLayout, tvNotFound, tvTotalAmount);
    }
    // If, say, swipeRefreshLayout is missing, id still holds R.id.swipeRefreshLayout when the
    // block is left. Its resource name then goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
