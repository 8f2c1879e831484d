/*
 * Holds typed references to the views of the m_player_layout layout: a RelativeLayout root and two
 * ImageView children, icPlayPause and ivStartStop. inflate builds the tree and calls bind, which
 * requires both images before returning the holder.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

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
    int id;
    // id is reassigned before each lookup so that, on an early exit, it names the absent view. If
    // icPlayPause is missing, ivStartStop is not looked up at all.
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
    // The numeric id is converted to its resource name so the exception message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
