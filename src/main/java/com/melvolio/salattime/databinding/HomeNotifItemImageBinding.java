/*
 * Holds typed references to the views of the home_notif_item_image layout, whose root is a
 * CardView carrying two image views. The inflate overloads inflate the layout and hand the root to
 * bind, which can also take a view inflated elsewhere. bind finds ivNext and ivNotifImage before
 * building an instance, and layoutNotif is the root itself, so every field is non-null once
 * constructed.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class HomeNotifItemImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivNotifImage;

  /**
   * Not a child: bind assigns the cast root here, so it equals getRoot().
   */
  @NonNull
  public final CardView layoutNotif;

  private HomeNotifItemImageBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivNotifImage, @NonNull CardView layoutNotif) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivNotifImage = ivNotifImage;
    this.layoutNotif = layoutNotif;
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
    // Layout params come from parent, but attaching waits for the check below. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.home_notif_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNotifItemImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // ivNext is checked before ivNotifImage, so if both are absent the message names ivNext.
    missingId: {
      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivNotifImage;
      AppCompatImageView ivNotifImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifImage == null) {
        break missingId;
      }

      CardView layoutNotif = (CardView) rootView;

      return new HomeNotifItemImageBinding((CardView) rootView, ivNext, ivNotifImage, layoutNotif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
