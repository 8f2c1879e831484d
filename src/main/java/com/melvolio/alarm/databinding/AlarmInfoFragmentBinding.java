/*
 * Binds alarm_info_fragment, a LinearLayout root holding two TextSwitcher children, one for the
 * info text and one for the remaining time. bind takes the root itself as infoFragmentBaseLayout,
 * looks up the two switchers in order, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.melvolio.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.alarm.R;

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
   * bind passes the same object for rootView and infoFragmentBaseLayout, so either field refers to
   * the root.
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
    // Inflates against parent for layout parameters without attaching; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.alarm_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmInfoFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The root is taken by a cast rather than by id lookup, so no missing-view exit applies to
      // it; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout infoFragmentBaseLayout = (LinearLayout) rootView;

      id = R.id.info_fragment_text_view;
      TextSwitcher infoFragmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoFragmentTextView == null) {
        break missingId;
      }

      id = R.id.info_fragment_text_view_remaining_time;
      TextSwitcher infoFragmentTextViewRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (infoFragmentTextViewRemainingTime == null) {
        break missingId;
      }

      return new AlarmInfoFragmentBinding((LinearLayout) rootView, infoFragmentBaseLayout,
          infoFragmentTextView, infoFragmentTextViewRemainingTime);
    }
    // If the text switcher is found but the remaining-time switcher is not, id was last set to
    // info_fragment_text_view_remaining_time, so that full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
