/*
 * Holds typed references to the views of the namaj_dua_group_view layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up five children by ID and passes them, with the root, to the private constructor. bind can also
 * be called on a view that was inflated elsewhere. Every field is final and set once, so the
 * binding reflects the views present when bind ran.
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

public final class NamajDuaGroupViewBinding implements ViewBinding {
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

  private NamajDuaGroupViewBinding(@NonNull LinearLayout rootView, @NonNull CardView expGroup,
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
  public static NamajDuaGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamajDuaGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a parent only supplies layout params and the next lines do
    // the attaching. A true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.namaj_dua_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamajDuaGroupViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource ID.
    int id;
    // Lookups run in field order and stop at the first null, which leaves id set to the ID that
    // failed. A found view of the wrong class fails instead, with a ClassCastException on
    // assignment.
    missingId: {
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

      // Casting the root requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new NamajDuaGroupViewBinding((LinearLayout) rootView, expGroup, ivExpand,
          lblListDetails, lblListHeader, relativeLayout);
    }
    // For example, if lblListHeader is absent, id is R.id.lblListHeader and the message reads
    // "Missing required view with ID: <package>:id/lblListHeader". Only the first missing view is
    // ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
