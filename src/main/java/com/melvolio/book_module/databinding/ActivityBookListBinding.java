/*
 * Typed view holder for the activity_book_list layout. inflate builds the view tree from the
 * layout resource and passes it to bind. bind looks up each required descendant by id, wraps the
 * app bar in its own binding, and hands everything to the private constructor as final fields. The
 * LinearLayout root is also exposed as parentLayout. A missing view ends bind with a
 * NullPointerException naming its id, so callers get either a fully filled binding or an
 * exception.
 */
package com.melvolio.book_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.book_module.R;
import com.melvolio.core_module.recyclerview.ptrrv.PullToRefreshRecyclerView;

public final class ActivityBookListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as parentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included app bar; its own bind checks the child views inside that bar.
   */
  @NonNull
  public final AppBarBookBinding appBar;

  @NonNull
  public final LinearLayout authorsLayout;

  @NonNull
  public final PullToRefreshRecyclerView bookPullRefreshRecyclerview;

  @NonNull
  public final LinearLayout categoriesLayout;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivAuthor;

  @NonNull
  public final AppCompatImageView ivCategory;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final View statusBg;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCategory;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private ActivityBookListBinding(@NonNull LinearLayout rootView, @NonNull AppBarBookBinding appBar,
      @NonNull LinearLayout authorsLayout,
      @NonNull PullToRefreshRecyclerView bookPullRefreshRecyclerview,
      @NonNull LinearLayout categoriesLayout, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivAuthor, @NonNull AppCompatImageView ivCategory,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout parentLayout,
      @NonNull LinearLayout searchLayout, @NonNull View statusBg, @NonNull TextView tvAuthor,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.authorsLayout = authorsLayout;
    this.bookPullRefreshRecyclerview = bookPullRefreshRecyclerview;
    this.categoriesLayout = categoriesLayout;
    this.etSearch = etSearch;
    this.ivAuthor = ivAuthor;
    this.ivCategory = ivCategory;
    this.ivSearch = ivSearch;
    this.parentLayout = parentLayout;
    this.searchLayout = searchLayout;
    this.statusBg = statusBg;
    this.tvAuthor = tvAuthor;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach false, so the root takes layout params from it
   * without being added. It is added by hand only when attachToParent is true, and that case needs
   * a non-null parent.
   */
  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null stops the block, so later views are never
   * searched. findChildViewById searches below the root and never matches the root itself.
   */
  @NonNull
  public static ActivityBookListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Binding the app bar can throw on its own for a view missing inside the bar, before the
      // remaining ids here are checked.
      AppBarBookBinding binding_appBar = AppBarBookBinding.bind(appBar);

      id = R.id.authorsLayout;
      LinearLayout authorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorsLayout == null) {
        break missingId;
      }

      id = R.id.book_pull_refresh_recyclerview;
      PullToRefreshRecyclerView bookPullRefreshRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bookPullRefreshRecyclerview == null) {
        break missingId;
      }

      id = R.id.categoriesLayout;
      LinearLayout categoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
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

      // The root itself serves as parentLayout, so it needs no lookup and no null check. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.status_bg;
      View statusBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBg == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ActivityBookListBinding((LinearLayout) rootView, binding_appBar, authorsLayout,
          bookPullRefreshRecyclerview, categoriesLayout, etSearch, ivAuthor, ivCategory, ivSearch,
          parentLayout, searchLayout, statusBg, tvAuthor, tvCategory);
    }
    // getResourceName gives the full "package:id/name" form, so a missing etSearch yields "Missing
    // required view with ID: <package>:id/etSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
