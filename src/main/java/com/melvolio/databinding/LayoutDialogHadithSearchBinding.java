/*
 * Binds the views of the layout_dialog_hadith_search layout to typed fields: a button, an edit
 * text, an auto-complete field, a PowerSpinnerView, two TextInputLayouts and a text view. The
 * inflate overloads inflate the layout unattached and pass its root to bind. bind looks up seven
 * children by id and takes the root LinearLayout itself as layoutSearch. The private constructor
 * runs only after every lookup returns a view, so no field of a built binding is null.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrovia.utils.BanglaButton;
import com.dorrovia.utils.BanglaEditText;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.melvolio.core_module.BanglaAutoCompleteTextView;
import com.melvolio.core_module.BanglaTextView;
import com.melvolio.R;

public final class LayoutDialogHadithSearchBinding implements ViewBinding {
  /**
   * Same object as layoutSearch; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaButton btnSearch;

  @NonNull
  public final BanglaEditText etHadithNumber;

  @NonNull
  public final BanglaAutoCompleteTextView etSearchQuery;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final PowerSpinnerView spHadithNames;

  @NonNull
  public final TextInputLayout tiHadithNumber;

  @NonNull
  public final TextInputLayout tiSearchQuery;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Called only from bind, with views already checked for null; the two TextInputLayout parameters
   * share a type, so their order must match the call in bind.
   */
  private LayoutDialogHadithSearchBinding(@NonNull LinearLayout rootView,
      @NonNull BanglaButton btnSearch, @NonNull BanglaEditText etHadithNumber,
      @NonNull BanglaAutoCompleteTextView etSearchQuery, @NonNull LinearLayout layoutSearch,
      @NonNull PowerSpinnerView spHadithNames, @NonNull TextInputLayout tiHadithNumber,
      @NonNull TextInputLayout tiSearchQuery, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etHadithNumber = etHadithNumber;
    this.etSearchQuery = etSearchQuery;
    this.layoutSearch = layoutSearch;
    this.spHadithNames = spHadithNames;
    this.tiHadithNumber = tiHadithNumber;
    this.tiSearchQuery = tiSearchQuery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogHadithSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogHadithSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_dialog_hadith_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogHadithSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnSearch;
      BanglaButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etHadithNumber;
      BanglaEditText etHadithNumber = ViewBindings.findChildViewById(rootView, id);
      if (etHadithNumber == null) {
        break missingId;
      }

      id = R.id.etSearchQuery;
      BanglaAutoCompleteTextView etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      // layoutSearch is the root itself, cast rather than looked up; a root that is not a
      // LinearLayout throws a ClassCastException here, after the first three lookups.
      LinearLayout layoutSearch = (LinearLayout) rootView;

      id = R.id.spHadithNames;
      PowerSpinnerView spHadithNames = ViewBindings.findChildViewById(rootView, id);
      if (spHadithNames == null) {
        break missingId;
      }

      id = R.id.tiHadithNumber;
      TextInputLayout tiHadithNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiHadithNumber == null) {
        break missingId;
      }

      id = R.id.tiSearchQuery;
      TextInputLayout tiSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (tiSearchQuery == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDialogHadithSearchBinding((LinearLayout) rootView, btnSearch, etHadithNumber,
          etSearchQuery, layoutSearch, spHadithNames, tiHadithNumber, tiSearchQuery, tvTitle);
    }
    // For example, a missing tiSearchQuery makes the message end with id/tiSearchQuery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
