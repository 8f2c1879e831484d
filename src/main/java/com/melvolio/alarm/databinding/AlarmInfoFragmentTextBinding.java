/*
 * Binds alarm_info_fragment_text, whose root is a single TextView with no children to resolve, so
 * bind only checks and casts the root and wraps it.
 */
package com.melvolio.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.alarm.R;

public final class AlarmInfoFragmentTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AlarmInfoFragmentTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmInfoFragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmInfoFragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_info_fragment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmInfoFragmentTextBinding bind(@NonNull View rootView) {
    // No child lookup would catch a null here: the cast would pass it and yield a binding whose
    // getRoot returns null, so the check fails early with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView raises ClassCastException.
    return new AlarmInfoFragmentTextBinding((TextView) rootView);
  }
}
