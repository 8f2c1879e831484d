/*
 * Gives typed access to the m_player_layout layout: a RelativeLayout root with two ImageView
 * children, icPlayPause and ivStartStop. inflate builds the tree and calls bind. bind finds both
 * images by id and returns a binding, or throws naming the first id that is missing.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class MPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icPlayPause;

  @NonNull
  public final ImageView ivStartStop;

  private MPlayerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icPlayPause,
      @NonNull ImageView ivStartStop) {
    this.rootView = rootView;
    this.icPlayPause = icPlayPause;
    this.ivStartStop = ivStartStop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, already cast to RelativeLayout, so callers need no further
    // cast.
    return rootView;
  }

  @NonNull
  public static MPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MPlayerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups run, icPlayPause first and then ivStartStop; if icPlayPause is missing, the
    // second is never tried.
    missingId: {
      id = R.id.icPlayPause;
      ImageView icPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (icPlayPause == null) {
        break missingId;
      }

      id = R.id.ivStartStop;
      ImageView ivStartStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStartStop == null) {
        break missingId;
      }

      return new MPlayerLayoutBinding((RelativeLayout) rootView, icPlayPause, ivStartStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup surfaces as this runtime exception rather than as a null field in a returned
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
