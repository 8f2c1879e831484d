/*
 * Binds the m_activity_porichiti layout, exposing a single ImageView and the root LinearLayout as
 * rootLayout. bind looks up only imgv and throws NullPointerException naming it if absent.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class MActivityPorichitiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgv;

  /**
   * The root itself, assigned by a cast rather than a lookup, so it is never reported missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private MActivityPorichitiBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgv,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.imgv = imgv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityPorichitiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityPorichitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind gets the layout's own root; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.m_activity_porichiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityPorichitiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgv;
      ImageView imgv = ViewBindings.findChildViewById(rootView, id);
      if (imgv == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a LinearLayout throws ClassCastException rather
      // than the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new MActivityPorichitiBinding((LinearLayout) rootView, imgv, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
