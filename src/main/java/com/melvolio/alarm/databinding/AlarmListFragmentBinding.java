/*
 * Binds alarm_list_fragment, a RelativeLayout root with a ListView, a FrameLayout and a floating
 * action button. bind resolves the three children in the order fab, frameLayout,
 * list_fragment_list, reuses the root as infoFragmentBaseLayout, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.melvolio.alarm.databinding;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvolio.alarm.R;

public final class AlarmListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds the root itself; bind passes the same RelativeLayout for this field and for rootView.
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
    // Inflates against parent for layout parameters without attaching; attachToParent true then
    // adds the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.alarm_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmListFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // A cast rather than a lookup, so a root of another type fails with ClassCastException
      // before the list lookup runs.
      RelativeLayout infoFragmentBaseLayout = (RelativeLayout) rootView;

      id = R.id.list_fragment_list;
      // If fab and frameLayout are found but the list is not, id is R.id.list_fragment_list at the
      // break and the message names that id.
      ListView listFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (listFragmentList == null) {
        break missingId;
      }

      return new AlarmListFragmentBinding((RelativeLayout) rootView, fab, frameLayout,
          infoFragmentBaseLayout, listFragmentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
