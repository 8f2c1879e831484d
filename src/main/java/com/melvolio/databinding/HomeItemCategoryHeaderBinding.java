/*
 * Inflates or wraps the category header layout and exposes its search icon, title text and
 * indicator view as typed fields. Callers either use an inflate overload, which builds the view
 * tree and passes it to bind, or call bind on a tree they already hold. bind looks up each child
 * by id and builds the holder only when all three are found.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class HomeItemCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final BanglaTextView tvHomeCategoryTitle;

  @NonNull
  public final View viewIndicator;

  private HomeItemCategoryHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivSearch, @NonNull BanglaTextView tvHomeCategoryTitle,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.tvHomeCategoryTitle = tvHomeCategoryTitle;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and false keeps the
    // inflater from attaching it. Attaching is done next, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_item_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCategoryHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any break leaves this block with id set to the first view not found, in the order ivSearch,
    // tvHomeCategoryTitle, viewIndicator. Only a full set reaches the return.
    missingId: {
      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tvHomeCategoryTitle;
      BanglaTextView tvHomeCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeCategoryTitle == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new HomeItemCategoryHeaderBinding((RelativeLayout) rootView, ivSearch,
          tvHomeCategoryTitle, viewIndicator);
    }
    // For a missing title this yields a name of the form package:id/tvHomeCategoryTitle, which the
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
