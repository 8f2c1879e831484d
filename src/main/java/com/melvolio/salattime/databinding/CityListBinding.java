/*
 * Binds the city_list layout. inflate builds the tree, and bind looks up nine required children
 * under the root RelativeLayout, stopping at the first one that is missing. The children are a
 * search field, two image views, a header RelativeLayout, a parent LinearLayout, a progress bar, a
 * FastScrollRecyclerView, a title and a separator view. The private constructor sets every field
 * once, so callers read the views directly.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.salattime.R;

public final class CityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBackPress;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout layoutCityHeader;

  @NonNull
  public final LinearLayout layoutCityParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying the viewCitySeparator id satisfies the lookup.
   */
  @NonNull
  public final View viewCitySeparator;

  private CityListBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivBackPress, @NonNull AppCompatImageView ivClose,
      @NonNull RelativeLayout layoutCityHeader, @NonNull LinearLayout layoutCityParent,
      @NonNull ProgressBar progressBar, @NonNull FastScrollRecyclerView recyclerView,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewCitySeparator) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBackPress = ivBackPress;
    this.ivClose = ivClose;
    this.layoutCityHeader = layoutCityHeader;
    this.layoutCityParent = layoutCityParent;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.viewCitySeparator = viewCitySeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params during inflation, and attaching is done only by addView. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in a fixed order, and a null result breaks out with id set to that view's id.
    // For example, if etSearch and ivBackPress are found but iv_close is absent, the error names
    // iv_close and the remaining six lookups never run.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBackPress;
      AppCompatImageView ivBackPress = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPress == null) {
        break missingId;
      }

      // The field ivClose is looked up under the resource id iv_close, so the layout must keep
      // that id name.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutCityHeader;
      RelativeLayout layoutCityHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCityHeader == null) {
        break missingId;
      }

      id = R.id.layoutCityParent;
      LinearLayout layoutCityParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCityParent == null) {
        break missingId;
      }

      // This lookup and the next two take their ids from com.melvolio.namajtime.R, not the
      // imported R. findChildViewById matches only on the int value it is given.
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

      id = com.melvolio.namajtime.R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCitySeparator;
      View viewCitySeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewCitySeparator == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new CityListBinding((RelativeLayout) rootView, etSearch, ivBackPress, ivClose,
          layoutCityHeader, layoutCityParent, progressBar, recyclerView, tvTitle,
          viewCitySeparator);
    }
    // getResourceName turns the int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
