/*
 * Binds the hadith-search dialog layout: a LinearLayout root holding a book spinner, a
 * hadith-number field and a search-query field, each wrapped in a text-input layout, plus a title
 * and a search button. inflate creates the tree and passes its root to bind, which looks up the
 * seven children by ID and builds the binding only when all are found. The layoutSearch field is
 * the root view itself rather than a child.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.melvolio.salattime.R;
import com.utils.BanglaTextView;
import com.utils.CustomFontBanglaEditText;
import com.utils.CustomFontButton;
import com.utils.PaddingTextInputLayout;

/**
 * A view binding class for the layout file {@code layout_dialog_hadith_search.xml}.
 */
@SuppressWarnings("ALL")
public final class LayoutDialogHadithSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton btnSearch;

  @NonNull
  public final CustomFontBanglaEditText etHadithNumber;

  @NonNull
  public final CustomFontBanglaEditText etSearchQuery;

  /**
   * Refers to the same object as rootView; bind fills it with the cast root.
   */
  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final PowerSpinnerView spHadithNames;

  @NonNull
  public final PaddingTextInputLayout tiHadithNumber;

  @NonNull
  public final PaddingTextInputLayout tiSearchQuery;

  @NonNull
  public final BanglaTextView tvTitle;

  private LayoutDialogHadithSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton btnSearch, @NonNull CustomFontBanglaEditText etHadithNumber,
      @NonNull CustomFontBanglaEditText etSearchQuery, @NonNull LinearLayout layoutSearch,
      @NonNull PowerSpinnerView spHadithNames, @NonNull PaddingTextInputLayout tiHadithNumber,
      @NonNull PaddingTextInputLayout tiSearchQuery, @NonNull BanglaTextView tvTitle) {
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
    // Attaches by hand below instead of through the inflater, so the new root is what bind
    // receives. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_hadith_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogHadithSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup that returns null breaks out of the block with id still set, so the exception
      // names the first missing child in this order.
      id = R.id.btnSearch;
      CustomFontButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etHadithNumber;
      CustomFontBanglaEditText etHadithNumber = ViewBindings.findChildViewById(rootView, id);
      if (etHadithNumber == null) {
        break missingId;
      }

      id = R.id.etSearchQuery;
      CustomFontBanglaEditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      // The cast runs after three lookups, so a missing btnSearch, etHadithNumber or etSearchQuery
      // is reported before a non-LinearLayout root raises ClassCastException here.
      LinearLayout layoutSearch = (LinearLayout) rootView;

      id = R.id.spHadithNames;
      PowerSpinnerView spHadithNames = ViewBindings.findChildViewById(rootView, id);
      if (spHadithNames == null) {
        break missingId;
      }

      id = R.id.tiHadithNumber;
      PaddingTextInputLayout tiHadithNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiHadithNumber == null) {
        break missingId;
      }

      id = R.id.tiSearchQuery;
      PaddingTextInputLayout tiSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (tiSearchQuery == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Example: with all seven children found, layoutSearch and the first argument are the same
      // LinearLayout.
      return new LayoutDialogHadithSearchBinding((LinearLayout) rootView, btnSearch, etHadithNumber,
          etSearchQuery, layoutSearch, spHadithNames, tiHadithNumber, tiSearchQuery, tvTitle);
    }
    // Example: if only tiSearchQuery is absent, the earlier lookups succeed, id holds
    // tiSearchQuery's ID, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
