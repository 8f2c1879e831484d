/*
 * Binds a layout whose root is a ListView with no other named views, so bind only checks and casts
 * the root.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.R;

/**
 * A view binding using ListView
 */
public final class CalendarFragBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * This is the same object as rootView and as what getRoot returns, because bind passes the one
   * cast view for both.
   */
  @NonNull
  public final ListView list;

  private CalendarFragBinding(@NonNull ListView rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand after inflating unattached means bind receives the ListView root,
    // not parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragBinding bind(@NonNull View rootView) {
    // This is checked explicitly because @NonNull is not enforced. A root that is not a ListView
    // instead fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListView list = (ListView) rootView;

    return new CalendarFragBinding((ListView) rootView, list);
  }
}
