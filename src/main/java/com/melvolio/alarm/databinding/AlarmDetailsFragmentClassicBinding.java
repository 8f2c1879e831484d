/*
 * Binds the classic alarm details layout, a LinearLayout root holding one required LinearLayout
 * container, to typed fields. inflate builds the tree from the layout resource and passes it to
 * bind. bind looks the container up by id and throws if it cannot be found.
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

public final class AlarmDetailsFragmentClassicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root by id, so it is a separate view from rootView.
   */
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
    // Attaching is off so the returned view is the layout's own root; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.alarm_details_fragment_classic, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDetailsFragmentClassicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    missingId: {
      // The id is stored before the lookup so a break can report it in the exception message.
      id = R.id.details_list_row_container;
      LinearLayout detailsListRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsListRowContainer == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new AlarmDetailsFragmentClassicBinding((LinearLayout) rootView,
          detailsListRowContainer);
    }
    // The numeric id is turned into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
