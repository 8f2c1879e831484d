/*
 * Binds the m_activity_main layout, exposing an app bar wrapped in its own MAppBarBinding and a
 * GridView beneath a LinearLayout root. Both inflate methods end in bind, which checks app_bar and
 * then gridView and throws a NullPointerException naming the first one that is absent.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class MActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MAppBarBinding appBar;

  @NonNull
  public final GridView gridView;

  private MActivityMainBinding(@NonNull LinearLayout rootView, @NonNull MAppBarBinding appBar,
      @NonNull GridView gridView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root, not parent, reaches bind; attaching is done
    // separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.m_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // This nested binding is built before gridView is checked, so a missing gridView still
      // throws after it was created.
      MAppBarBinding binding_appBar = MAppBarBinding.bind(appBar);

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new MActivityMainBinding((LinearLayout) rootView, binding_appBar, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
