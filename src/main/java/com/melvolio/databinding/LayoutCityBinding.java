/*
 * Binds a city header: a LinearLayout root, also exposed as layoutSelectCity, holding an icon, a
 * ProgressBar and a city text view. inflate produces the tree and passes its root to bind. bind
 * looks up ivCity, casts the root, then looks up mainProgressBar and tvCity, throwing a
 * NullPointerException that names the first missing view.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

/**
 * A view binding class for the views in layout file {@code layout_city.xml}
 */
public final class LayoutCityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCity;

  /**
   * The root itself, assigned by a cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout layoutSelectCity;

  @NonNull
  public final ProgressBar mainProgressBar;

  @NonNull
  public final AppCompatTextView tvCity;

  private LayoutCityBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCity,
      @NonNull LinearLayout layoutSelectCity, @NonNull ProgressBar mainProgressBar,
      @NonNull AppCompatTextView tvCity) {
    this.rootView = rootView;
    this.ivCity = ivCity;
    this.layoutSelectCity = layoutSelectCity;
    this.mainProgressBar = mainProgressBar;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the optional attach below keeps bind working on this layout's root.
    View root = inflater.inflate(R.layout.layout_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCity;
      AppCompatImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      // The cast sits between lookups: a missing ivCity is reported before a wrong root type, but
      // a non-LinearLayout root throws ClassCastException before mainProgressBar is searched.
      LinearLayout layoutSelectCity = (LinearLayout) rootView;

      // With both mainProgressBar and tvCity absent, the message names mainProgressBar.
      id = R.id.mainProgressBar;
      ProgressBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      return new LayoutCityBinding((LinearLayout) rootView, ivCity, layoutSelectCity,
          mainProgressBar, tvCity);
    }
    // Reached only through a break, with id set by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
