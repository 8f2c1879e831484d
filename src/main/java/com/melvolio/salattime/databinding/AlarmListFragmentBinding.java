/*
 * Wraps alarm_list_fragment. It keeps the root as a plain View and exposes fab, an optional
 * FrameLayout, the list, and the root again as infoFragmentBaseLayout. inflate builds the tree and
 * passes it to bind. bind requires fab and list_fragment_list and accepts a tree without
 * frameLayout.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class AlarmListFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View fab;

  /**
   * This is the only field that may be null, so callers must check it before use.
   */
  @Nullable
  public final FrameLayout frameLayout;

  @NonNull
  public final View infoFragmentBaseLayout;

  @NonNull
  public final ListView listFragmentList;

  private AlarmListFragmentBinding(@NonNull View rootView, @NonNull View fab,
      @Nullable FrameLayout frameLayout, @NonNull View infoFragmentBaseLayout,
      @NonNull ListView listFragmentList) {
    this.rootView = rootView;
    this.fab = fab;
    this.frameLayout = frameLayout;
    this.infoFragmentBaseLayout = infoFragmentBaseLayout;
    this.listFragmentList = listFragmentList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fab is looked up first, so when both required views are missing the error names fab.
      View fab = ViewBindings.findChildViewById(rootView, R.id.fab);
      if (fab == null) {
        id = R.id.fab;
        break missingId;
      }

      // Optional: may be absent in some layout variants.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);

      // The root is reused instead of searched for, because findChildViewById looks only among the
      // root's children.
      View infoFragmentBaseLayout = rootView;

      ListView listFragmentList = ViewBindings.findChildViewById(rootView, R.id.list_fragment_list);
      if (listFragmentList == null) {
        id = R.id.list_fragment_list;
        break missingId;
      }

      // rootView is never cast, so this binding accepts any root view type, unlike the bindings
      // that cast their root.
      return new AlarmListFragmentBinding(rootView, fab, frameLayout, infoFragmentBaseLayout,
          listFragmentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
