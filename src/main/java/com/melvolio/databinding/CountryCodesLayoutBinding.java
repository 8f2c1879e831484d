/*
 * Binds the country_codes_layout, a RelativeLayout root with four required children: a search
 * field, a dialog container, a fast-scroll country list and a title. inflate builds the tree and
 * hands it to bind, which resolves the four ids in order and returns a fully populated binding or
 * throws naming the first id it could not find.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.R;

public final class CountryCodesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final LinearLayout layoutCountryCodeDialog;

  @NonNull
  public final FastScrollRecyclerView rvCountry;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CountryCodesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull LinearLayout layoutCountryCodeDialog,
      @NonNull FastScrollRecyclerView rvCountry, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutCountryCodeDialog = layoutCountryCodeDialog;
    this.rvCountry = rvCountry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while parent still supplies layout
    // params; attachment is done below only when requested.
    View root = inflater.inflate(R.layout.country_codes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodesLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID to report it.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with etSearch and layoutCountryCodeDialog
      // present but rvCountry absent, id ends as R.id.rvCountry and tvTitle is never searched.
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutCountryCodeDialog;
      LinearLayout layoutCountryCodeDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountryCodeDialog == null) {
        break missingId;
      }

      id = R.id.rvCountry;
      // The view with this id must be a FastScrollRecyclerView, or the assignment from the generic
      // lookup throws ClassCastException.
      FastScrollRecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CountryCodesLayoutBinding((RelativeLayout) rootView, etSearch,
          layoutCountryCodeDialog, rvCountry, tvTitle);
    }
    // Only reached through a break, so id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
