/*
 * Binds the city_list layout, a RelativeLayout root with nine required child views spanning a
 * search field, two icons, header and container layouts, a progress bar, a fast-scroll list, a
 * title and a separator. inflate creates the tree and hands it to bind, which resolves each child
 * by id in a fixed order. It either returns a binding holding all nine views or throws on the
 * first one it cannot find, so callers can use the public fields without null checks.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without adding the view; the flag then
    // decides whether to add it, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID to report it.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed. Checks
    // run in declaration order: if etSearch is present but ivBackPress is absent, the block exits
    // with id equal to R.id.ivBackPress and the later views are never searched.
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

      // The layout id is iv_close while the field is ivClose, so searching for an id named ivClose
      // would not find this view.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The view with this id must be a FastScrollRecyclerView, or assigning the generic lookup
      // result throws ClassCastException.
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCitySeparator;
      View viewCitySeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewCitySeparator == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new CityListBinding((RelativeLayout) rootView, etSearch, ivBackPress, ivClose,
          layoutCityHeader, layoutCityParent, progressBar, recyclerView, tvTitle, viewCitySeparator);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
