/*
 * Binds the main variant of the text notification card, read from
 * R.layout.home_notif_item_text_main. It exposes two image views, the root card as layoutNotif, an
 * inner LinearLayout and two text views. Callers either inflate a fresh tree, which is then handed
 * to bind, or call bind on a tree they already hold. bind fills every field or throws, so a
 * returned instance never holds a null view.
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

public final class HomeNotifItemTextMainBinding implements ViewBinding {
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

  private HomeNotifItemTextMainBinding(@NonNull CardView rootView,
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
  public static HomeNotifItemTextMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNotifItemTextMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the root, and the parent only supplies layout params.
    // The conditional addView below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.home_notif_item_text_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNotifItemTextMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this label skips the return, so control reaches the exception code only when
    // a lookup came back null.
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

      // There is no lookup for layoutNotif: it is the root cast to CardView, so it and getRoot
      // refer to one object.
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

      return new HomeNotifItemTextMainBinding((CardView) rootView, ivNotifImage, ivNotifNext,
          layoutNotif, linearLayoutNotif, tvNotifMessage, tvNotifTitle);
    }
    // getResourceName turns the int id into package:type/entry form. For example, a missing
    // ivNotifNext gives package:id/ivNotifNext in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
