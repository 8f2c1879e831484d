/*
 * Wraps the alarm_info_fragment layout: a LinearLayout root that also serves as
 * infoFragmentBaseLayout, plus two TextSwitcher children found by id. inflate builds the tree and
 * passes it to bind. bind looks up the two switchers in a fixed order and either builds the
 * binding or throws NullPointerException naming the first id it could not find.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class AlarmInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoFragmentBaseLayout;

  @NonNull
  public final TextSwitcher infoFragmentTextView;

  @NonNull
  public final TextSwitcher infoFragmentTextViewRemainingTime;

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
    View root = inflater.inflate(R.layout.alarm_info_fragment, parent, false);
    // attachToParent true needs a non-null parent, because the view is added here rather than by
    // the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayout fails with
      // ClassCastException even when both switchers are present.
      LinearLayout rootView2 = (LinearLayout) rootView;

      TextSwitcher infoFragmentTextView = ViewBindings.findChildViewById(rootView, R.id.info_fragment_text_view);
      if (infoFragmentTextView == null) {
        id = R.id.info_fragment_text_view;
        break missingId;
      }

      // This lookup runs after infoFragmentTextView, so when both switchers are missing the error
      // names info_fragment_text_view.
      TextSwitcher infoFragmentTextViewRemainingTime = ViewBindings.findChildViewById(rootView, R.id.info_fragment_text_view_remaining_time);
      if (infoFragmentTextViewRemainingTime == null) {
        id = R.id.info_fragment_text_view_remaining_time;
        break missingId;
      }

      // rootView2 is passed twice because the base layout is the root itself. findChildViewById
      // searches only the root's children, so the root could not be found by id.
      return new AlarmInfoFragmentBinding(rootView2, rootView2, infoFragmentTextView,
          infoFragmentTextViewRemainingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
