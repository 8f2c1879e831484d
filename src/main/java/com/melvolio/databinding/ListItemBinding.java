/*
 * Wraps the list-item layout: a RelativeLayout root, a nested RelativeLayout named rel, and one
 * text view. inflate loads the layout and passes the root to bind. bind looks up rel and then the
 * text view, throws NullPointerException naming the first one missing, or builds the holder
 * through the private constructor.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the self-referencing fields in similar holders, this one comes from a child lookup in
   * bind, so it is a view below the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final AppCompatTextView txtCountryCity;

  private ListItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rel,
      @NonNull AppCompatTextView txtCountryCity) {
    this.rootView = rootView;
    this.rel = rel;
    this.txtCountryCity = txtCountryCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below, so bind receives the layout root whichever way
    // attachment goes.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up before txtCountryCity, so if both are absent the error names rel.
      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.txtCountryCity;
      AppCompatTextView txtCountryCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCity == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even after
      // both lookups have succeeded.
      return new ListItemBinding((RelativeLayout) rootView, rel, txtCountryCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
