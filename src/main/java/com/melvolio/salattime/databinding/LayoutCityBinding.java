/*
 * Binds the city layout: a LinearLayout root holding an AppCompatImageView, a ProgressBar and an
 * AppCompatTextView. inflate loads layout_city and passes the root to bind, which looks up ivCity,
 * mainProgressBar and tvCity by id in that order. It throws a NullPointerException naming the
 * first one absent; otherwise it stores them with the root. The root doubles as layoutSelectCity,
 * so that field and getRoot return the same view.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.salattime.R;

public final class LayoutCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCity;

  @NonNull
  public final LinearLayout layoutSelectCity;

  /**
   * bind requires this ProgressBar to exist but does not change its visibility or progress.
   */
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
    View root = inflater.inflate(R.layout.layout_city, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing child throws only after root has been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, for the error below.
    int id;
    missingId: {
      id = R.id.ivCity;
      AppCompatImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      // The root cast comes after ivCity's lookup, so a root missing ivCity reports that id before
      // a wrong root type would throw ClassCastException here.
      LinearLayout layoutSelectCity = (LinearLayout) rootView;

      id = R.id.mainProgressBar;
      ProgressBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      // tvCity's id comes from com.melvolio.namajtime.R, unlike the other ids in this class.
      id = com.melvolio.namajtime.R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      return new LayoutCityBinding((LinearLayout) rootView, ivCity, layoutSelectCity,
          mainProgressBar, tvCity);
    }
    // id is the last one assigned before the break; for example, it is mainProgressBar when ivCity
    // was found but mainProgressBar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
