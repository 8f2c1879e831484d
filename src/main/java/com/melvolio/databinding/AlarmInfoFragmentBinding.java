/*
 * Wraps the alarm_info_fragment layout so callers reach its root LinearLayout and two TextSwitcher
 * children through typed final fields instead of repeated id lookups. Both inflate overloads end
 * in bind, which casts the root, looks up each child by id, and then either builds the immutable
 * binding or throws, naming the first absent id. Instances come only from bind, since the
 * constructor is private.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class AlarmInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoFragmentBaseLayout;

  @NonNull
  public final TextSwitcher infoFragmentTextView;

  @NonNull
  public final TextSwitcher infoFragmentTextViewRemainingTime;

  /**
   * Stores views that bind has already checked; infoFragmentBaseLayout and rootView receive the
   * same object.
   */
  private AlarmInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoFragmentBaseLayout, @NonNull TextSwitcher infoFragmentTextView,
      @NonNull TextSwitcher infoFragmentTextViewRemainingTime) {
    this.rootView = rootView;
    this.infoFragmentBaseLayout = infoFragmentBaseLayout;
    this.infoFragmentTextView = infoFragmentTextView;
    this.infoFragmentTextViewRemainingTime = infoFragmentTextViewRemainingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be derived from it, and attaching is done
    // separately below. With attachToParent true, a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.alarm_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmInfoFragmentBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with the missing-id message.
    LinearLayout infoFragmentBaseLayout = (LinearLayout) rootView;

    int id;
    // Each failed lookup records its id and breaks out of this block, so reaching the return means
    // both children were found. If both are absent, the message names info_fragment_text_view
    // because it is checked first.
    missingId: {
      TextSwitcher infoFragmentTextView = ViewBindings.findChildViewById(rootView, R.id.info_fragment_text_view);
      if (infoFragmentTextView == null) {
        id = R.id.info_fragment_text_view;
        break missingId;
      }

      TextSwitcher infoFragmentTextViewRemainingTime = ViewBindings.findChildViewById(rootView, R.id.info_fragment_text_view_remaining_time);
      if (infoFragmentTextViewRemainingTime == null) {
        id = R.id.info_fragment_text_view_remaining_time;
        break missingId;
      }

      return new AlarmInfoFragmentBinding((LinearLayout) rootView, infoFragmentBaseLayout,
          infoFragmentTextView, infoFragmentTextViewRemainingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
