/*
 * Binds a city-chooser dialog body: a LinearLayout root with a nested LinearLayout, layoutMain,
 * and four text views for a title, the full place text, and cancel and ok actions. inflate builds
 * the tree and hands its root to bind. bind finds all five descendants by id in order and throws a
 * NullPointerException naming the first absent one.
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

import com.melvolio.R;
import com.utils.BanglaTextView;

/**
 * A view binding class for the views in layout file {@code layout_city_chooser.xml}
 */
public final class LayoutCityChooserBinding implements ViewBinding {

  /**
   * Returned by getRoot; kept apart from layoutMain, which bind finds as a descendant by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root, this view must exist under its own id inside the tree;
   * ViewBindings.findChildViewById searches the root's children, so the root cannot stand in for
   * it.
   */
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

  @NonNull
  public static LayoutCityChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means bind receives the inflated root even when the caller asks for
    // attachment, which happens on the next lines.
    View root = inflater.inflate(R.layout.layout_city_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCityChooserBinding bind(@NonNull View rootView) {
    int id;
    // Order is layoutMain, tvCancel, tvCurrentLocationTitle, tvFullPlace, tvOk; if tvCancel and
    // tvOk are both missing, only tvCancel is named.
    missingId: {
      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BanglaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocationTitle;
      BanglaTextView tvCurrentLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvFullPlace;
      BanglaTextView tvFullPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvFullPlace == null) {
        break missingId;
      }

      id = R.id.tvOk;
      BanglaTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new LayoutCityChooserBinding((LinearLayout) rootView, layoutMain, tvCancel,
          tvCurrentLocationTitle, tvFullPlace, tvOk);
    }
    // id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
