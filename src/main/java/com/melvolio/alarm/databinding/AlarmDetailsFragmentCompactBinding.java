/*
 * Wraps the inflated alarm_details_fragment_compact layout, whose root is a LinearLayout, together
 * with its one required child, details_list_row_container. Both inflate overloads end in bind,
 * which looks that child up and either returns a binding with both fields set or throws a
 * NullPointerException naming the missing id.
 */
package com.melvolio.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.alarm.R;

public final class AlarmDetailsFragmentCompactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailsListRowContainer;

  private AlarmDetailsFragmentCompactBinding(@NonNull LinearLayout rootView,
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
  public static AlarmDetailsFragmentCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmDetailsFragmentCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view; the optional addView follows, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.alarm_details_fragment_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDetailsFragmentCompactBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.details_list_row_container;
      LinearLayout detailsListRowContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (detailsListRowContainer1 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new AlarmDetailsFragmentCompactBinding((LinearLayout) rootView,
          detailsListRowContainer1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
