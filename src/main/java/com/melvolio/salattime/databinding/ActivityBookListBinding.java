/*
 * Binds the activity_book_list layout to typed fields. The root is a LinearLayout holding an
 * included app bar, a PullToRefreshRecyclerView, a search edit field, three image views, two text
 * views and several container layouts. inflate creates the tree and passes it to bind. bind
 * resolves the children one by one in a fixed order, leaves at the first absent one and throws
 * with its resource name; otherwise it hands all of them to the private constructor. The object
 * keeps only these references, and both parentLayout and getRoot reach the same root view.
 */
package com.melvolio.salattime.databinding;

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
import com.melvolio.databinding.AppBarBookBinding;

import com.melvolio.namajtime.R;
import com.melvolio.core_module.recyclerview.ptrrv.PullToRefreshRecyclerView;

public final class ActivityBookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included app bar, not the included view itself; the app bar's
   * children are reached through it.
   */
  @NonNull
  public final AppBarBookBinding appBar;

  @NonNull
  public final LinearLayout authorsLayout;

  /**
   * Typed as the core module's pull-to-refresh list, so the view found under this id must be that
   * class or a subclass for the assignment in bind to hold.
   */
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

  /**
   * Filled from the root itself rather than by an id lookup, so it always equals the LinearLayout
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Kept as a plain View because nothing beyond View behaviour is needed from it by type.
   */
  @NonNull
  public final View statusBg;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCategory;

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
   * The parent is used only to resolve layout params; the root is added to it only when
   * attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.melvolio.salattime.R, while app_bar below comes from the imported
    // com.melvolio.namajtime.R, so both classes must agree on ids present in this layout.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // This is the only lookup here that uses com.melvolio.namajtime.R, and it runs first, so a
      // mismatch between the two R classes shows up immediately as a missing app_bar.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include is wrapped in its binding before any other lookup runs, so it is ready before
      // the remaining children are checked.
      AppBarBookBinding binding_appBar = AppBarBookBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.authorsLayout;
      LinearLayout authorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorsLayout == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.book_pull_refresh_recyclerview;
      PullToRefreshRecyclerView bookPullRefreshRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bookPullRefreshRecyclerview == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.categoriesLayout;
      LinearLayout categoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLayout == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.ivAuthor;
      AppCompatImageView ivAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.ivCategory;
      AppCompatImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // No id is set before this cast, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view message.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = com.melvolio.salattime.R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.status_bg;
      View statusBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBg == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // Reached only once every lookup has returned non-null; the root is cast a second time for
      // rootView, the same object stored in parentLayout.
      return new ActivityBookListBinding((LinearLayout) rootView, binding_appBar, authorsLayout,
          bookPullRefreshRecyclerview, categoriesLayout, etSearch, ivAuthor, ivCategory, ivSearch,
          parentLayout, searchLayout, statusBg, tvAuthor, tvCategory);
    }
    // At this point id still holds the last id tried. For example, a layout lacking searchLayout
    // but having everything before it reports the searchLayout resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
