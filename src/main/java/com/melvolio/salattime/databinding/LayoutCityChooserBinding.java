/*
 * Holds typed references to the city-chooser layout's views: a LinearLayout root, the main
 * LinearLayout and four BanglaTextView labels. inflate builds the view tree and passes its root to
 * bind, which can also be called on a tree inflated elsewhere; bind finds each required child by
 * ID and builds the binding only when all five are present.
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

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

/**
 * A view binding class for the layout file {@code layout_city_chooser.xml}.
 */
@SuppressWarnings("ALL")
public final class LayoutCityChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final BanglaTextView tvCancel;

  @NonNull
  public final BanglaTextView tvCurrentLocationTitle;

  @NonNull
  public final BanglaTextView tvFullPlace;

  @NonNull
  public final BanglaTextView tvOk;

  private LayoutCityChooserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMain, @NonNull BanglaTextView tvCancel,
      @NonNull BanglaTextView tvCurrentLocationTitle, @NonNull BanglaTextView tvFullPlace,
      @NonNull BanglaTextView tvOk) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.tvCancel = tvCancel;
    this.tvCurrentLocationTitle = tvCurrentLocationTitle;
    this.tvFullPlace = tvFullPlace;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCityChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand, so the parent still supplies layout params
   * while the inflater returns the new root rather than the parent. With attachToParent true,
   * parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static LayoutCityChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.melvolio.salattime.R.layout.layout_city_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCityChooserBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block and skips the return; id then still holds
    // the ID that was not found.
    missingId: {
      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvCancel;
      BanglaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvCurrentLocationTitle;
      BanglaTextView tvCurrentLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocationTitle == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvFullPlace;
      BanglaTextView tvFullPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvFullPlace == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvOk;
      BanglaTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException even after
      // all five children were found.
      return new LayoutCityChooserBinding((LinearLayout) rootView, layoutMain, tvCancel,
          tvCurrentLocationTitle, tvFullPlace, tvOk);
    }
    // Example: with tvFullPlace absent, getResourceName gives the full resource name ending in
    // id/tvFullPlace, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
