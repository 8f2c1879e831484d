/*
 * Holds typed references to the views of the home_notif_item_text layout: a CardView root with two
 * image views and title and message text views. Callers reach bind through either inflate overload
 * or with a view already inflated. bind looks up the four children and only then runs the private
 * constructor, so all public fields are non-null in any instance. layoutNotif is the root itself,
 * not a looked-up child.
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
import com.utils.BanglaTextView;

public final class HomeNotifItemTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivNotifImage;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CardView layoutNotif;

  @NonNull
  public final BanglaTextView tvNotifMessage;

  @NonNull
  public final BanglaTextView tvNotifTitle;

  private HomeNotifItemTextBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivNotifImage, @NonNull CardView layoutNotif,
      @NonNull BanglaTextView tvNotifMessage, @NonNull BanglaTextView tvNotifTitle) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivNotifImage = ivNotifImage;
    this.layoutNotif = layoutNotif;
    this.tvNotifMessage = tvNotifMessage;
    this.tvNotifTitle = tvNotifTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNotifItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNotifItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.home_notif_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNotifItemTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order ivNext, ivNotifImage, tvNotifMessage, tvNotifTitle. The id reported
    // is the first one absent in that order, even if later ones are also missing.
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

      // Throws ClassCastException if the root is not a CardView. This happens only after both
      // image lookups have passed.
      CardView layoutNotif = (CardView) rootView;

      id = R.id.tvNotifMessage;
      BanglaTextView tvNotifMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifMessage == null) {
        break missingId;
      }

      id = R.id.tvNotifTitle;
      BanglaTextView tvNotifTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifTitle == null) {
        break missingId;
      }

      return new HomeNotifItemTextBinding((CardView) rootView, ivNext, ivNotifImage, layoutNotif,
          tvNotifMessage, tvNotifTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
