/*
 * Binds the dua_list_group_count layout: a LinearLayout root holding a card, an expand icon, two
 * text views and a relative layout. The inflate overloads build the tree and pass it to bind. bind
 * finds all five children by id in order. The first one it cannot find ends the search and is
 * named in a NullPointerException. Ids here are read from two resource classes, so a lookup
 * succeeds only when the id it reads matches the one set in the inflated layout.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

public final class DuaListGroupCountBinding implements ViewBinding {
  /**
   * The LinearLayout root that getRoot returns; unlike some sibling bindings, it is not also
   * exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView expGroup;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final BanglaTextView lblListDetails;

  @NonNull
  public final BanglaTextView lblListHeader;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Private, so only bind creates instances, and only once all five children are present.
   */
  private DuaListGroupCountBinding(@NonNull LinearLayout rootView, @NonNull CardView expGroup,
      @NonNull AppCompatImageView ivExpand, @NonNull BanglaTextView lblListDetails,
      @NonNull BanglaTextView lblListHeader, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.expGroup = expGroup;
    this.ivExpand = ivExpand;
    this.lblListDetails = lblListDetails;
    this.lblListHeader = lblListHeader;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuaListGroupCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuaListGroupCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.melvolio.salattime.R even though this file imports com.melvolio.namajtime.R,
    // so the two resource classes must agree on these ids.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.dua_list_group_count, parent, false);
    // With attachToParent true, parent must be non-null for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaListGroupCountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // expGroup and ivExpand ids come from com.melvolio.namajtime.R, the rest from
      // com.melvolio.salattime.R; an id that differs between them is reported as missing.
      id = R.id.expGroup;
      CardView expGroup = ViewBindings.findChildViewById(rootView, id);
      if (expGroup == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      // From here on the ids come from the same resource class as the layout itself.
      id = com.melvolio.salattime.R.id.lblListDetails;
      BanglaTextView lblListDetails = ViewBindings.findChildViewById(rootView, id);
      if (lblListDetails == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.lblListHeader;
      BanglaTextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to LinearLayout only at this
      // point.
      return new DuaListGroupCountBinding((LinearLayout) rootView, expGroup, ivExpand,
          lblListDetails, lblListHeader, relativeLayout);
    }
    // id holds whichever lookup failed, so a missing icon is reported under the ivExpand resource
    // name as resolved by this view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
