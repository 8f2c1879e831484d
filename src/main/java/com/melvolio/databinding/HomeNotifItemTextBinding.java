/*
 * Wraps the text notification card layout: two image views, the root card again as layoutNotif, an
 * inner LinearLayout, and title and message texts. inflate builds the view tree from the layout
 * and passes it to bind. bind resolves each child by id and constructs the holder only when all of
 * them exist. The fields are final, so each instance is fixed to one view tree, and binding
 * another tree means calling bind again.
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
import com.utils.BanglaTextView;

public final class HomeNotifItemTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivNotifImage;

  @NonNull
  public final AppCompatImageView ivNotifNext;

  @NonNull
  public final CardView layoutNotif;

  @NonNull
  public final LinearLayout linearLayoutNotif;

  @NonNull
  public final BanglaTextView tvNotifMessage;

  @NonNull
  public final BanglaTextView tvNotifTitle;

  private HomeNotifItemTextBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivNotifImage, @NonNull AppCompatImageView ivNotifNext,
      @NonNull CardView layoutNotif, @NonNull LinearLayout linearLayoutNotif,
      @NonNull BanglaTextView tvNotifMessage, @NonNull BanglaTextView tvNotifTitle) {
    this.rootView = rootView;
    this.ivNotifImage = ivNotifImage;
    this.ivNotifNext = ivNotifNext;
    this.layoutNotif = layoutNotif;
    this.linearLayoutNotif = linearLayoutNotif;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNotifItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it gets the parent's layout params.
    // With attachToParent true the next step adds it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.home_notif_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNotifItemTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The five lookups run in a fixed order and stop at the first null, so only one missing view
    // is reported even if several are absent.
    missingId: {
      id = R.id.ivNotifImage;
      AppCompatImageView ivNotifImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifImage == null) {
        break missingId;
      }

      id = R.id.ivNotifNext;
      AppCompatImageView ivNotifNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifNext == null) {
        break missingId;
      }

      // The root is used as layoutNotif by cast. A layout whose root is not a CardView fails here
      // with ClassCastException rather than with the missing-view message.
      CardView layoutNotif = (CardView) rootView;

      id = R.id.linear_layout_notif;
      LinearLayout linearLayoutNotif = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNotif == null) {
        break missingId;
      }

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

      return new HomeNotifItemTextBinding((CardView) rootView, ivNotifImage, ivNotifNext, layoutNotif,
          linearLayoutNotif, tvNotifMessage, tvNotifTitle);
    }
    // Example: if tvNotifMessage is absent, id is R.id.tvNotifMessage at the break and the message
    // ends with a name of the form package:id/tvNotifMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
