/*
 * Binds the layout_hadith_search resource: a LinearLayout root containing a
 * LocalizedTextInputLayout and a BanglaAutoCompleteTextView for the query. inflate builds the tree
 * and hands it to bind, which finds the two children by id and wraps them with the root. The root
 * is exposed as layoutSearch as well as through getRoot(), so both return one object. If either
 * child is missing, bind throws NullPointerException naming it.
 */
package com.melvolio.hadith_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.BanglaAutoCompleteTextView;
import com.melvolio.core_module.localized_fields.LocalizedTextInputLayout;
import com.melvolio.hadith_module.R;

public final class LayoutHadithSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaAutoCompleteTextView etSearchQuery;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LocalizedTextInputLayout tilSearchQuery;

  private LayoutHadithSearchBinding(@NonNull LinearLayout rootView,
      @NonNull BanglaAutoCompleteTextView etSearchQuery, @NonNull LinearLayout layoutSearch,
      @NonNull LocalizedTextInputLayout tilSearchQuery) {
    this.rootView = rootView;
    this.etSearchQuery = etSearchQuery;
    this.layoutSearch = layoutSearch;
    this.tilSearchQuery = tilSearchQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHadithSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHadithSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent gives layout parameters only. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_hadith_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHadithSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so leaving the block through a break keeps the id of the
    // view that was not found.
    missingId: {
      id = R.id.etSearchQuery;
      BanglaAutoCompleteTextView etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      // The root is cast here, between the two searches. A root that is not a LinearLayout
      // therefore throws ClassCastException before tilSearchQuery is looked for.
      LinearLayout layoutSearch = (LinearLayout) rootView;

      id = R.id.tilSearchQuery;
      LocalizedTextInputLayout tilSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (tilSearchQuery == null) {
        break missingId;
      }

      return new LayoutHadithSearchBinding((LinearLayout) rootView, etSearchQuery, layoutSearch,
          tilSearchQuery);
    }
    // The resource name, not the raw number, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
