/*
 * Binds the fragment_kitab_list layout, whose root is a LinearLayout, to typed fields for its
 * search fields, image views, text views, inner layouts, a PullToRefreshRecyclerView, two progress
 * indicators and an included layout. Callers either use an inflate overload, which inflates the
 * layout and then calls bind, or pass an already inflated root to bind directly. bind looks up
 * each required child by ID and builds an instance only when all of them are found. If any child
 * is missing, it throws before any instance exists. Once built, the binding holds fixed
 * references, so callers reach the views through these fields instead of repeated lookups.
 */
package com.melvolio.book_module.databinding;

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
import com.melvolio.book_module.R;
import com.melvolio.core_module.BanglaAutoCompleteTextView;
import com.melvolio.core_module.BanglaTextView;
import com.melvolio.core_module.recyclerview.ptrrv.PullToRefreshRecyclerView;
import com.melvolio.quranproject.databinding.QListEmptyViewBinding;

public final class FragmentKitabListBinding implements ViewBinding {
  /**
   * The same object as parentLayout: bind casts the one root to LinearLayout for both, and getRoot
   * returns this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout authorsLayout;

  @NonNull
  public final PullToRefreshRecyclerView bookPullRefreshRecyclerview;

  @NonNull
  public final RelativeLayout categoriesLayout;

  @NonNull
  public final BanglaAutoCompleteTextView etSearch;

  @NonNull
  public final BanglaAutoCompleteTextView etSearch2;

  @NonNull
  public final AppCompatImageView ivAuthor;

  @NonNull
  public final AppCompatImageView ivCategory;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSearchClose;

  /**
   * Holds a nested binding for the included layout rather than its bare root View, so that
   * layout's own children are reached as fields of notFound.
   */
  @NonNull
  public final QListEmptyViewBinding notFound;

  /**
   * Not found by ID. bind assigns the root itself, so this always equals getRoot().
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearProgressIndicator progressBarHorizontal;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RelativeLayout searchLayout2;

  @NonNull
  public final LinearLayout searchTopicLayout;

  @NonNull
  public final BanglaTextView tvAuthor;

  @NonNull
  public final BanglaTextView tvCategory;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has already
   * succeeded. The constructor only stores what it is given.
   */
  private FragmentKitabListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout authorsLayout,
      @NonNull PullToRefreshRecyclerView bookPullRefreshRecyclerview,
      @NonNull RelativeLayout categoriesLayout, @NonNull BanglaAutoCompleteTextView etSearch,
      @NonNull BanglaAutoCompleteTextView etSearch2, @NonNull AppCompatImageView ivAuthor,
      @NonNull AppCompatImageView ivCategory, @NonNull AppCompatImageView ivSearch,
      @NonNull AppCompatImageView ivSearchClose, @NonNull QListEmptyViewBinding notFound,
      @NonNull LinearLayout parentLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearProgressIndicator progressBarHorizontal, @NonNull LinearLayout searchLayout,
      @NonNull RelativeLayout searchLayout2, @NonNull LinearLayout searchTopicLayout,
      @NonNull BanglaTextView tvAuthor, @NonNull BanglaTextView tvCategory) {
    this.rootView = rootView;
    this.authorsLayout = authorsLayout;
    this.bookPullRefreshRecyclerview = bookPullRefreshRecyclerview;
    this.categoriesLayout = categoriesLayout;
    this.etSearch = etSearch;
    this.etSearch2 = etSearch2;
    this.ivAuthor = ivAuthor;
    this.ivCategory = ivCategory;
    this.ivSearch = ivSearch;
    this.ivSearchClose = ivSearchClose;
    this.notFound = notFound;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.progressBarHorizontal = progressBarHorizontal;
    this.searchLayout = searchLayout;
    this.searchLayout2 = searchLayout2;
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
    // Shortcut with no parent: the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the returned view is the layout's own root, with parent used only to
    // create fitting layout params. Attaching is then done by hand below, which keeps bind working
    // on the layout root in both cases.
    View root = inflater.inflate(R.layout.fragment_kitab_list, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so
    // callers that attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitabListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so breaking out of this labeled block leaves id on the first
    // view that was not found. When several views are missing, the order of these lookups decides
    // which ID gets reported.
    missingId: {
      id = R.id.authorsLayout;
      RelativeLayout authorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorsLayout == null) {
        break missingId;
      }

      id = R.id.book_pull_refresh_recyclerview;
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
      BanglaAutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.etSearch2;
      BanglaAutoCompleteTextView etSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (etSearch2 == null) {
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

      id = R.id.ivSearchClose;
      AppCompatImageView ivSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.notFound;
      // Fetched as a plain View because it is the root of an included layout.
      // QListEmptyViewBinding.bind then resolves that layout's own children and can throw in the
      // same way if they are missing.
      View notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }
      QListEmptyViewBinding binding_notFound = QListEmptyViewBinding.bind(notFound);

      // Takes the root itself, with no lookup and no null check. A root that is not a LinearLayout
      // fails here with a ClassCastException instead of the missing-view message.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.progressBar;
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

      id = R.id.searchLayout2;
      RelativeLayout searchLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout2 == null) {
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

      // Reached only when all seventeen lookups returned a view.
      return new FragmentKitabListBinding((LinearLayout) rootView, authorsLayout,
          bookPullRefreshRecyclerview, categoriesLayout, etSearch, etSearch2, ivAuthor, ivCategory,
          ivSearch, ivSearchClose, binding_notFound, parentLayout, progressBar, progressBarHorizontal,
          searchLayout, searchLayout2, searchTopicLayout, tvAuthor, tvCategory);
    }
    // Example: if etSearch2 is absent, the block breaks with id still equal to R.id.etSearch2.
    // getResourceName turns that into a name of the form package:id/etSearch2, and the exception
    // message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
