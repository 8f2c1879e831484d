/*
 * Wraps the alarm_list_fragment layout: a RelativeLayout root holding a floating action button, a
 * FrameLayout and a ListView. bind resolves fab, frameLayout and list_fragment_list in that order.
 * It exposes the root twice, through getRoot and as infoFragmentBaseLayout. The first absent id
 * stops binding with a NullPointerException that carries its resource name.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnykov.fab.FloatingActionButton;
import com.melvolio.R;

public final class AlarmListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The same RelativeLayout object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout infoFragmentBaseLayout;

  @NonNull
  public final ListView listFragmentList;

  private AlarmListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout frameLayout,
      @NonNull RelativeLayout infoFragmentBaseLayout, @NonNull ListView listFragmentList) {
    this.rootView = rootView;
    this.fab = fab;
    this.frameLayout = frameLayout;
    this.infoFragmentBaseLayout = infoFragmentBaseLayout;
    this.listFragmentList = listFragmentList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with the parent only supplying layout parameters;
    // attachToParent true with a null parent throws NullPointerException at addView.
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
      // The generic lookup is typed by the assignment, so a view of an unrelated class under this
      // id fails with ClassCastException here.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, R.id.fab);
      if (fab == null) {
        id = R.id.fab;
        break missingId;
      }

      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
      if (frameLayout == null) {
        id = R.id.frameLayout;
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a RelativeLayout fails only after
      // fab and frameLayout are found.
      RelativeLayout infoFragmentBaseLayout = (RelativeLayout) rootView;

      // If both frameLayout and list_fragment_list are missing, only frameLayout is reported,
      // because the block exits on the first failure.
      ListView listFragmentList = ViewBindings.findChildViewById(rootView, R.id.list_fragment_list);
      if (listFragmentList == null) {
        id = R.id.list_fragment_list;
        break missingId;
      }

      return new AlarmListFragmentBinding((RelativeLayout) rootView, fab, frameLayout,
          infoFragmentBaseLayout, listFragmentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
