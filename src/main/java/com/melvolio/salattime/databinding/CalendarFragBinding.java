/*
 * Binds the calendar_frag layout, whose root is a ListView. bind needs no child lookups, because
 * the root is both what getRoot returns and the list field.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.salattime.R;

public final class CalendarFragBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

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
    // parent only supplies layout params here. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragBinding bind(@NonNull View rootView) {
    // Gives a clear message when null is passed despite @NonNull, before the cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list and rootView are the same ListView object. A root of any other type fails this cast
    // with ClassCastException.
    ListView list = (ListView) rootView;

    return new CalendarFragBinding((ListView) rootView, list);
  }
}
