/*
 * Gives typed access to the compact variant of the alarm details layout, pairing its LinearLayout
 * root with the child LinearLayout details_list_row_container. inflate produces the view tree and
 * calls bind. bind checks for that one child and either returns the binding or throws a
 * NullPointerException that names the missing id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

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
    // Equivalent to inflating with no parent and no attachment, so the root's layout params come
    // only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmDetailsFragmentCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind sees the layout root. With attachToParent true,
    // parent must not be null for the addView call.
    View root = inflater.inflate(R.layout.alarm_details_fragment_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDetailsFragmentCompactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.details_list_row_container;
      LinearLayout detailsListRowContainer = ViewBindings.findChildViewById(rootView, id);
      // A null container sends control out of the labeled block, so the throw below reports
      // R.id.details_list_row_container.
      if (detailsListRowContainer == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top-level view is not a
      // LinearLayout.
      return new AlarmDetailsFragmentCompactBinding((LinearLayout) rootView, detailsListRowContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
