/*
 * Binds a list item layout whose RelativeLayout root holds a nested RelativeLayout rel and a text
 * view txtCountryCity. Inflating goes through bind, which finds both children by id, in that
 * order, and builds the binding only if both exist.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
    // The one-argument form inflates with no parent and never attaches, leaving the caller to
    // place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rel is found by id below the root, so it is a distinct view from rootView even though both
    // are RelativeLayouts.
    missingId: {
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

      return new ListItemBinding((RelativeLayout) rootView, rel, txtCountryCity);
    }
    // Reaching here means a lookup broke out, so id names the first child that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
