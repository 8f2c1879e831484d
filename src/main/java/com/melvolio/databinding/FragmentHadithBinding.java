/*
 * Binds the fragment_hadith layout: a LinearLayout root with an app bar, a ProgressBar, a
 * FastScrollRecyclerView, a header RecyclerView and a BanglaTextView. bind finds each child by ID
 * in order and throws on the first one missing. The app bar view is passed to
 * AppBarHadithBinding.bind, so this holder keeps a nested binding rather than the view itself.
 * rootLayout is the root, taken by cast instead of by lookup.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.R;
import com.utils.BanglaTextView;

public final class FragmentHadithBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds a nested binding, not a View. It is built in bind from the view found at the
   * app_bar ID.
   */
  @NonNull
  public final AppBarHadithBinding appBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The view at this ID must be a FastScrollRecyclerView; a plain RecyclerView there makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewHeader;

  /**
   * This is the same object as rootView, obtained by casting the root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView tvNotFound;

  private FragmentHadithBinding(@NonNull LinearLayout rootView, @NonNull AppBarHadithBinding appBar,
      @NonNull ProgressBar progressBar, @NonNull FastScrollRecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewHeader, @NonNull LinearLayout rootLayout,
      @NonNull BanglaTextView tvNotFound) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewHeader = recyclerViewHeader;
    this.rootLayout = rootLayout;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHadithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHadithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attaching happens below, and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_hadith, parent, false);
    // A null parent with attachToParent set to true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHadithBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first. A null result breaks out with id naming exactly that
    // view, so the earliest missing view in this order is the one reported.
    missingId: {
      // Most IDs here come from com.melvolio.namajtime.R. Each one must match the inflated layout's
      // IDs, or the lookup fails.
      id = com.melvolio.namajtime.R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. Any exception it throws leaves this
      // method directly rather than through the missingId path, so the message then comes from
      // AppBarHadithBinding.
      AppBarHadithBinding binding_appBar = AppBarHadithBinding.bind(appBar);

      id = com.melvolio.namajtime.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.recyclerView;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.recyclerViewHeader;
      RecyclerView recyclerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeader == null) {
        break missingId;
      }

      // findChildViewById does not return the root itself, so the root is cast instead; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = com.melvolio.namajtime.R.id.tvNotFound;
      BanglaTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      // This is reached only when the app bar and all four looked-up views were found.
      return new FragmentHadithBinding((LinearLayout) rootView, binding_appBar, progressBar,
          recyclerView, recyclerViewHeader, rootLayout, tvNotFound);
    }
    // This turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
