/*
 * Binds the country_codes_layout layout. inflate creates the tree, and bind looks up four required
 * children under the root RelativeLayout: a search field, a LinearLayout container, a
 * FastScrollRecyclerView list and a title. The private constructor sets all fields once, and
 * getRoot returns the root RelativeLayout.
 */
package com.melvolio.salattime.databinding;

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
import com.melvolio.salattime.R;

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
    // parent lends layout params while attachToRoot stays false, so attaching happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.country_codes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodesLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out of this block with id still set to that view's id. For example, if
    // etSearch is found but layoutCountryCodeDialog is not, the error names
    // layoutCountryCodeDialog and rvCountry is never looked up.
    missingId: {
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
      FastScrollRecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      // The title id is read from com.melvolio.namajtime.R, not the imported R. The lookup
      // compares only the int value.
      id = com.melvolio.namajtime.R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new CountryCodesLayoutBinding((RelativeLayout) rootView, etSearch,
          layoutCountryCodeDialog, rvCountry, tvTitle);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
