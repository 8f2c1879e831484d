/*
 * Binds the search dialog layout to typed fields. Its `LinearLayout` root holds a search button,
 * an autocomplete query field, a voice-language spinner and two text views from different
 * `BanglaTextView` classes. `inflate` creates the tree and passes it to `bind`, which looks up all
 * six children by id before building the binding. No field here is the root itself, so
 * `layoutSearch` must be a separate descendant.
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

import com.dorrovia.utils.BanglaButton;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.melvolio.R;
import com.melvolio.core_module.BanglaAutoCompleteTextView;
import com.utils.BanglaTextView;

public final class LayoutDialogElasticSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaButton btnSearch;

  @NonNull
  public final BanglaAutoCompleteTextView etSearchQuery;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final PowerSpinnerView spVoiceLanguages;

  @NonNull
  public final BanglaTextView tvSearchHint2;

  /**
   * This is com.melvolio.core_module.BanglaTextView, a different class from com.utils.BanglaTextView
   * used for tvSearchHint2. Keep the fully qualified name.
   */
  @NonNull
  public final com.melvolio.core_module.BanglaTextView tvTitle;

  private LayoutDialogElasticSearchBinding(@NonNull LinearLayout rootView,
      @NonNull BanglaButton btnSearch, @NonNull BanglaAutoCompleteTextView etSearchQuery,
      @NonNull LinearLayout layoutSearch, @NonNull PowerSpinnerView spVoiceLanguages,
      @NonNull BanglaTextView tvSearchHint2,
      @NonNull com.melvolio.core_module.BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearchQuery = etSearchQuery;
    this.layoutSearch = layoutSearch;
    this.spVoiceLanguages = spVoiceLanguages;
    this.tvSearchHint2 = tvSearchHint2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogElasticSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent-derived layout params; the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogElasticSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` only shapes the root's layout params because `attachToRoot` is false. A true
    // `attachToParent` then adds the root explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_elastic_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogElasticSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the
    // exception, carrying the id of the first child not found.
    missingId: {
      id = R.id.btnSearch;
      BanglaButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearchQuery;
      BanglaAutoCompleteTextView etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      // `layoutSearch` is searched for as a child rather than taken from the root, so a root
      // without a descendant with this id fails here.
      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.spVoiceLanguages;
      PowerSpinnerView spVoiceLanguages = ViewBindings.findChildViewById(rootView, id);
      if (spVoiceLanguages == null) {
        break missingId;
      }

      id = R.id.tvSearchHint2;
      BanglaTextView tvSearchHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The generic lookup takes its type from this declaration, so the result is cast to the
      // `core_module` class. A view of the other `BanglaTextView` class with this id would throw
      // `ClassCastException` at this assignment.
      com.melvolio.core_module.BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to `LinearLayout` only here, after all six lookups have succeeded.
      return new LayoutDialogElasticSearchBinding((LinearLayout) rootView, btnSearch, etSearchQuery,
          layoutSearch, spVoiceLanguages, tvSearchHint2, tvTitle);
    }
    // Example: if `btnSearch` and `etSearchQuery` are found but `layoutSearch` is missing, `id` is
    // `R.id.layoutSearch`, and the spinner and both text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
