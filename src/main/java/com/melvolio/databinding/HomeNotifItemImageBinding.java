/*
 * Wraps the image notification card layout and exposes its image view, the root card again as
 * layoutNotif, and an inner LinearLayout. inflate builds the tree and passes it to bind. bind
 * finds the image and the LinearLayout by id under the root and builds no holder if either is
 * absent. The fields are final and set once in the private constructor, so bind and inflate are
 * the only ways to get an instance.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class HomeNotifItemImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivNotifImage;

  @NonNull
  public final CardView layoutNotif;

  @NonNull
  public final LinearLayout linearLayoutNotif;

  private HomeNotifItemImageBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivNotifImage, @NonNull CardView layoutNotif,
      @NonNull LinearLayout linearLayoutNotif) {
    this.rootView = rootView;
    this.ivNotifImage = ivNotifImage;
    this.layoutNotif = layoutNotif;
    this.linearLayoutNotif = linearLayoutNotif;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNotifItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNotifItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_notif_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNotifItemImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order ivNotifImage, then linear_layout_notif. A break leaves id on the
    // one that failed, and the code after the block names it in the exception.
    missingId: {
      id = R.id.ivNotifImage;
      AppCompatImageView ivNotifImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifImage == null) {
        break missingId;
      }

      // layoutNotif is the root card taken by cast, not by lookup, so it needs no id and cannot
      // trigger the missing-view path. A root that is not a CardView throws ClassCastException
      // instead.
      CardView layoutNotif = (CardView) rootView;

      id = R.id.linear_layout_notif;
      LinearLayout linearLayoutNotif = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNotif == null) {
        break missingId;
      }

      return new HomeNotifItemImageBinding((CardView) rootView, ivNotifImage, layoutNotif,
          linearLayoutNotif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
