/*
 * Inflates or wraps the dialog_city_picker layout and keeps typed references to its RelativeLayout
 * root, a progress bar, three text views and two separators. inflate builds the tree and calls
 * bind, which can also be used alone on an existing tree. Here the root itself fills the relMain
 * field, so rootView and relMain always point to the same object. bind throws naming the first
 * child id it cannot resolve.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class DialogCityPickerBinding implements ViewBinding {
  /**
   * Same instance as relMain; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relMain;

  @NonNull
  public final BanglaTextView tvGpsLocation;

  @NonNull
  public final BanglaTextView tvManualkLocation;

  @NonNull
  public final BanglaTextView tvNetworkLocation;

  @NonNull
  public final View viewSeparatorGps;

  @NonNull
  public final View viewSeparatorNetwork;

  private DialogCityPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relMain,
      @NonNull BanglaTextView tvGpsLocation, @NonNull BanglaTextView tvManualkLocation,
      @NonNull BanglaTextView tvNetworkLocation, @NonNull View viewSeparatorGps,
      @NonNull View viewSeparatorNetwork) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.relMain = relMain;
    this.tvGpsLocation = tvGpsLocation;
    this.tvManualkLocation = tvManualkLocation;
    this.tvNetworkLocation = tvNetworkLocation;
    this.viewSeparatorGps = viewSeparatorGps;
    this.viewSeparatorNetwork = viewSeparatorNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_city_picker, parent, false);
    // With attachToParent true and a null parent, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups go in this order, and the first null ends the block, so the message names the
    // earliest missing id even when several are absent.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is not looked up by id because findChildViewById searches only the root's
      // descendants and would never return the root itself; this cast throws ClassCastException if
      // the root is not a RelativeLayout, which happens only after progressBar has been found.
      RelativeLayout relMain = (RelativeLayout) rootView;

      id = R.id.tvGpsLocation;
      BanglaTextView tvGpsLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsLocation == null) {
        break missingId;
      }

      id = R.id.tvManualkLocation;
      BanglaTextView tvManualkLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvManualkLocation == null) {
        break missingId;
      }

      id = R.id.tvNetworkLocation;
      BanglaTextView tvNetworkLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkLocation == null) {
        break missingId;
      }

      id = R.id.viewSeparatorGps;
      View viewSeparatorGps = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorGps == null) {
        break missingId;
      }

      id = R.id.viewSeparatorNetwork;
      View viewSeparatorNetwork = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorNetwork == null) {
        break missingId;
      }

      // relMain is passed twice, once as the root and once as its own field, so both refer to the
      // one view.
      return new DialogCityPickerBinding(relMain, progressBar, relMain, tvGpsLocation,
          tvManualkLocation, tvNetworkLocation, viewSeparatorGps, viewSeparatorNetwork);
    }
    // id still holds the view that failed, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
