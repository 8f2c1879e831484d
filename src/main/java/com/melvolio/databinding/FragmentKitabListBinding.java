/*
 * Holds typed references to the views of the book list screen: author and category filter rows, a
 * search field with its icons, a pull-to-refresh list, two progress indicators and an included
 * empty-list view. Both inflate methods funnel into bind, which looks up each view in a fixed
 * order and throws on the first missing one. An instance therefore always holds all sixteen
 * references, and none can be reassigned after construction.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.melvolio.R;
import com.utils.BanglaTextView;
import com.utils.CustomFontBanglaEditText;
import com.melvolio.core_module.recyclerview.ptrrv.PullToRefreshRecyclerView;

public final class FragmentKitabListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout authorsLayout;

  @NonNull
  public final PullToRefreshRecyclerView bookPullRefreshRecyclerview;

  @NonNull
  public final RelativeLayout categoriesLayout;

  @NonNull
  public final CustomFontBanglaEditText etSearch;

  @NonNull
  public final AppCompatImageView ivAuthor;

  @NonNull
  public final AppCompatImageView ivCategory;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * A nested binding over the included empty-list layout, created by ListEmptyViewBinding.bind on
   * the child view found under the notFound id.
   */
  @NonNull
  public final ListEmptyViewBinding notFound;

  /**
   * The root itself cast to LinearLayout, so it is the same object getRoot returns and is never
   * looked up by id.
   */
  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Both a ProgressBar and a LinearProgressIndicator are kept, and each must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearProgressIndicator progressBarHorizontal;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout searchTopicLayout;

  @NonNull
  public final BanglaTextView tvAuthor;

  @NonNull
  public final BanglaTextView tvCategory;

  /**
   * Private, so bind is the only code that builds an instance, and every argument has already
   * passed bind's null checks.
   */
  private FragmentKitabListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout authorsLayout,
      @NonNull PullToRefreshRecyclerView bookPullRefreshRecyclerview,
      @NonNull RelativeLayout categoriesLayout, @NonNull CustomFontBanglaEditText etSearch,
      @NonNull AppCompatImageView ivAuthor, @NonNull AppCompatImageView ivCategory,
      @NonNull AppCompatImageView ivSearch, @NonNull ListEmptyViewBinding notFound,
      @NonNull LinearLayout parentLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearProgressIndicator progressBarHorizontal, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout searchTopicLayout, @NonNull BanglaTextView tvAuthor,
      @NonNull BanglaTextView tvCategory) {
    this.rootView = rootView;
    this.authorsLayout = authorsLayout;
    this.bookPullRefreshRecyclerview = bookPullRefreshRecyclerview;
    this.categoriesLayout = categoriesLayout;
    this.etSearch = etSearch;
    this.ivAuthor = ivAuthor;
    this.ivCategory = ivCategory;
    this.ivSearch = ivSearch;
    this.notFound = notFound;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.progressBarHorizontal = progressBarHorizontal;
    this.searchLayout = searchLayout;
    this.searchTopicLayout = searchTopicLayout;
    this.tvAuthor = tvAuthor;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitabListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent layout parameters and attaches it nowhere;
    // the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which is
    // what bind needs. Attaching is done by hand afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kitab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitabListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // The lookups run in the order written, so the first absent view in this order is the one
    // reported. For example, if both ivSearch and tvAuthor are missing, the message names
    // ivSearch.
    missingId: {
      id = R.id.authorsLayout;
      RelativeLayout authorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorsLayout == null) {
        break missingId;
      }
      id = R.id.book_pull_refresh_recyclerview;
      // The layout id uses underscores while the field is camel case; the id name must stay as
      // written for the lookup to match the layout.
      PullToRefreshRecyclerView bookPullRefreshRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bookPullRefreshRecyclerview == null) {
        break missingId;
      }
      id = R.id.categoriesLayout;
      RelativeLayout categoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLayout == null) {
        break missingId;
      }
      id = R.id.etSearch;
      CustomFontBanglaEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      id = R.id.ivAuthor;
      AppCompatImageView ivAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthor == null) {
        break missingId;
      }
      id = R.id.ivCategory;
      AppCompatImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }
      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }
      id = R.id.notFound;
      // The included layout is found as a plain View and then wrapped, because its binding, not a
      // single widget type, is what the field stores.
      View notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }
      // ListEmptyViewBinding.bind checks the included layout's own children and can throw before
      // progressBar and the later views are reached.
      ListEmptyViewBinding binding_notFound = ListEmptyViewBinding.bind(notFound);
      // The cast throws ClassCastException if the layout's root is not a LinearLayout; no lookup
      // or null check applies to this view.
      LinearLayout parentLayout = (LinearLayout) rootView;
      // progressBar takes its id from com.melvolio.namajtime.R, unlike the other ids here; the two R
      // classes are not interchangeable.
      id = com.melvolio.namajtime.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.progressBarHorizontal;
      LinearProgressIndicator progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }
      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      id = R.id.searchTopicLayout;
      LinearLayout searchTopicLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTopicLayout == null) {
        break missingId;
      }
      id = R.id.tvAuthor;
      BanglaTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }
      id = R.id.tvCategory;
      BanglaTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // rootView and parentLayout receive the same object.
      return new FragmentKitabListBinding((LinearLayout) rootView, authorsLayout,
          bookPullRefreshRecyclerview, categoriesLayout, etSearch, ivAuthor, ivCategory, ivSearch,
          binding_notFound, parentLayout, progressBar, progressBarHorizontal, searchLayout,
          searchTopicLayout, tvAuthor, tvCategory);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, in keeping with its @NonNull return type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
