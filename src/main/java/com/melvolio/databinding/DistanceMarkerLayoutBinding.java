/*
 * Binds the distance_marker_layout tree, a LinearLayout holding one TextView named
 * positionDistance, so callers can reach that TextView and, through getRoot, the root. The inflate
 * overloads end in bind, which throws if positionDistance is absent.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class DistanceMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView positionDistance;

  private DistanceMarkerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView positionDistance) {
    this.rootView = rootView;
    this.positionDistance = positionDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistanceMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistanceMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. A non-null parent only provides layout params for the root.
    View root = inflater.inflate(R.layout.distance_marker_layout, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistanceMarkerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, the error path can only ever name positionDistance.
    missingId: {
      id = R.id.positionDistance;
      TextView positionDistance = ViewBindings.findChildViewById(rootView, id);
      if (positionDistance == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is of another type.
      return new DistanceMarkerLayoutBinding((LinearLayout) rootView, positionDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
