/*
 * Gives typed access to the views of the dialog_city_picker resource: a progress bar, three
 * location text options, and two separators, under a RelativeLayout root. Both inflate overloads
 * build the tree and then call bind. bind finds each child by id in order and throws on the first
 * one that is missing. The relMain field is the root view itself, so it is taken by a cast instead
 * of being looked up.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

public final class DialogCityPickerBinding implements ViewBinding {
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
    // Uses no parent and no attachment, so the root is returned without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is qualified with com.melvolio.salattime.R, while the imported R is
    // com.melvolio.namajtime.R, which the unqualified ids below resolve against.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.dialog_city_picker, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break carries the id of the first view that was not found to the code after the block.
    missingId: {
      // This id comes from the imported com.melvolio.namajtime.R, unlike the later ids, which are
      // qualified with com.melvolio.salattime.R.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // relMain is the root itself, so it needs no search and cannot be reported as missing; the
      // cast fails if the root is not a RelativeLayout.
      RelativeLayout relMain = (RelativeLayout) rootView;

      id = com.melvolio.salattime.R.id.tvGpsLocation;
      BanglaTextView tvGpsLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsLocation == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvManualkLocation;
      BanglaTextView tvManualkLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvManualkLocation == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvNetworkLocation;
      BanglaTextView tvNetworkLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkLocation == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.viewSeparatorGps;
      View viewSeparatorGps = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorGps == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.viewSeparatorNetwork;
      View viewSeparatorNetwork = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorNetwork == null) {
        break missingId;
      }

      // Reached only when all five looked-up views exist; rootView and relMain refer to the same
      // object.
      return new DialogCityPickerBinding((RelativeLayout) rootView, progressBar, relMain,
          tvGpsLocation, tvManualkLocation, tvNetworkLocation, viewSeparatorGps,
          viewSeparatorNetwork);
    }
    // id holds the failing lookup's id, for example the viewSeparatorNetwork entry if only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
