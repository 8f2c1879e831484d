/*
 * Binds the classic-style alarm details layout, exposing its root and one LinearLayout that serves
 * as the detail-row container. inflate loads the layout without attaching it, optionally adds it
 * to a parent, and calls bind. bind finds the container by id and casts the root, throwing a
 * NullPointerException that names the container if it is absent.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class AlarmDetailsFragmentClassicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailsListRowContainer;

  private AlarmDetailsFragmentClassicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsListRowContainer) {
    this.rootView = rootView;
    this.detailsListRowContainer = detailsListRowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDetailsFragmentClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmDetailsFragmentClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only gives the root suitable layout params. attachToParent set to true
    // requires a non-null parent, because addView runs on it.
    View root = inflater.inflate(R.layout.alarm_details_fragment_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDetailsFragmentClassicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.details_list_row_container;
      // The result's type comes from the assignment; a view with this id of another class raises a
      // ClassCastException instead of the missing-view error.
      LinearLayout detailsListRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsListRowContainer == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new AlarmDetailsFragmentClassicBinding((LinearLayout) rootView,
          detailsListRowContainer);
    }
    // Only one lookup exists, so id here is always details_list_row_container, and the message
    // ends in "id/details_list_row_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
