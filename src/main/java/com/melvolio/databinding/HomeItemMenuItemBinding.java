/*
 * Wraps the menu item card layout and exposes the card, an inner LinearLayout, an icon and a title
 * text. inflate creates the tree from the layout and passes it to bind. bind casts the root to
 * CardView and finds the other three views under it by id, throwing if any is absent. The cardView
 * field and getRoot return the same CardView object.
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

public final class HomeItemMenuItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final BanglaTextView tvHomeMenuTitle;

  private HomeItemMenuItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout itemView, @NonNull AppCompatImageView ivIcon,
      @NonNull BanglaTextView tvHomeMenuTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemView = itemView;
    this.ivIcon = ivIcon;
    this.tvHomeMenuTitle = tvHomeMenuTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater set the root's layout params from the parent
    // without adding it. Adding happens next when attachToParent is set, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_item_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMenuItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // cardView is the root itself rather than a looked-up child, so a root of another type
      // throws ClassCastException here before any id is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvHomeMenuTitle;
      BanglaTextView tvHomeMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMenuTitle == null) {
        break missingId;
      }

      return new HomeItemMenuItemBinding((CardView) rootView, cardView, itemView, ivIcon,
          tvHomeMenuTitle);
    }
    // id still holds the last id assigned before the break, so a missing ivIcon is reported as
    // ivIcon even though itemView was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
