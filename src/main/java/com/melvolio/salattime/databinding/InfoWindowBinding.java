/*
 * Binds the info_window layout: a LinearLayout root with one ImageView and four TextViews. bind
 * resolves all five children in declaration order and throws a NullPointerException with the
 * resource name of the first one missing. The inflate methods inflate the layout and delegate to
 * bind.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class InfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLng;

  @NonNull
  public final TextView tvLocality;

  @NonNull
  public final TextView tvSnippet;

  /**
   * No validation here, because the only caller, bind, has already null-checked every child.
   */
  private InfoWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull TextView tvLat, @NonNull TextView tvLng, @NonNull TextView tvLocality,
      @NonNull TextView tvSnippet) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.tvLat = tvLat;
    this.tvLng = tvLng;
    this.tvLocality = tvLocality;
    this.tvSnippet = tvSnippet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with attachment done by hand afterwards; if attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if imageView1 and tvLat are found but tvLng is not, the break leaves id at
    // R.id.tvLng. tvLocality and tvSnippet are never looked up, and the message names the tvLng
    // resource.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.tvLat;
      TextView tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tvLng;
      TextView tvLng = ViewBindings.findChildViewById(rootView, id);
      if (tvLng == null) {
        break missingId;
      }

      id = R.id.tvLocality;
      TextView tvLocality = ViewBindings.findChildViewById(rootView, id);
      if (tvLocality == null) {
        break missingId;
      }

      id = R.id.tvSnippet;
      TextView tvSnippet = ViewBindings.findChildViewById(rootView, id);
      if (tvSnippet == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout passes all the lookups
      // and then throws ClassCastException.
      return new InfoWindowBinding((LinearLayout) rootView, imageView1, tvLat, tvLng, tvLocality,
          tvSnippet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
