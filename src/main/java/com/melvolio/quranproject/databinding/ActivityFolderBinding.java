/*
 * Binds the folder screen layout to typed fields, so callers reach its app bar, two selectors,
 * list and empty-state text directly. inflate builds the view tree from the layout and hands the
 * root to bind. bind finds each required child by id, wraps the included app bar in its own
 * binding and throws a NullPointerException if any view is absent. An instance holds only these
 * references.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.melvolio.quranproject.R;

public final class ActivityFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QAppBarBinding appBar;

  @NonNull
  public final TextView doNotfoundTxt;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PowerSpinnerView rootFolderSelector;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final PowerSpinnerView subFolderSelector;

  private ActivityFolderBinding(@NonNull RelativeLayout rootView, @NonNull QAppBarBinding appBar,
      @NonNull TextView doNotfoundTxt, @NonNull RelativeLayout parentLayout,
      @NonNull RecyclerView recyclerView, @NonNull PowerSpinnerView rootFolderSelector,
      @NonNull View statusBarBackground, @NonNull PowerSpinnerView subFolderSelector) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.doNotfoundTxt = doNotfoundTxt;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
    this.rootFolderSelector = rootFolderSelector;
    this.statusBarBackground = statusBarBackground;
    this.subFolderSelector = subFolderSelector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand lets the inflater apply the parent's layout parameters
    // while attaching stays under attachToParent. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out and report its resource name.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      QAppBarBinding binding_appBar = QAppBarBinding.bind(appBar);

      id = R.id.doNotfoundTxt;
      TextView doNotfoundTxt = ViewBindings.findChildViewById(rootView, id);
      if (doNotfoundTxt == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root's own view is taken by
      // cast. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootFolderSelector;
      PowerSpinnerView rootFolderSelector = ViewBindings.findChildViewById(rootView, id);
      if (rootFolderSelector == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.subFolderSelector;
      PowerSpinnerView subFolderSelector = ViewBindings.findChildViewById(rootView, id);
      if (subFolderSelector == null) {
        break missingId;
      }

      return new ActivityFolderBinding((RelativeLayout) rootView, binding_appBar, doNotfoundTxt,
          parentLayout, recyclerView, rootFolderSelector, statusBarBackground, subFolderSelector);
    }
    // Example: if only recyclerView is absent, id still holds R.id.recyclerView, so the message
    // ends with a name of the form package:id/recyclerView. Checks run in a fixed order, so when
    // several views are missing only the first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
