/*
 * Binds the dua_list_group_count layout. inflate builds a LinearLayout-rooted tree, and bind looks
 * up five descendants in a fixed order: a CardView, an image view, two text views and a
 * RelativeLayout. The first one missing stops the search and is named in the thrown exception. A
 * binding is created only when all five are found.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class DuaListGroupCountBinding implements ViewBinding {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuaListGroupCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but left detached; attachToParent true adds it
    // here and then parent must be non-null.
    View root = inflater.inflate(R.layout.dua_list_group_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaListGroupCountBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.expGroup;
      // The found view is cast to the declared type on assignment. An id placed on a view of
      // another class therefore fails with ClassCastException rather than the missing-view
      // message.
      CardView expGroup = ViewBindings.findChildViewById(rootView, id);
      if (expGroup == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      // Example: if expGroup is found but ivExpand is not, later ids are never checked and the
      // message names ivExpand even if more views are missing.
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.lblListDetails;
      BanglaTextView lblListDetails = ViewBindings.findChildViewById(rootView, id);
      if (lblListDetails == null) {
        break missingId;
      }

      id = R.id.lblListHeader;
      BanglaTextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is reported only after all
      // five children are found.
      return new DuaListGroupCountBinding((LinearLayout) rootView, expGroup, ivExpand,
          lblListDetails, lblListHeader, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
