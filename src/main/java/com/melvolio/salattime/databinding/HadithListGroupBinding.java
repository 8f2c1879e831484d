/*
 * Holds typed references into a list group row whose root is a LinearLayout: a CardView, an expand
 * icon and a header label. inflate creates the row from hadith_list_group in the salattime package
 * and hands it to bind. bind finds each child by ID in declared order and throws on the first one
 * that is absent. layoutGroup and rootView refer to the same root object.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

public final class HadithListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView expGroup;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final BanglaTextView lblListHeader;

  private HadithListGroupBinding(@NonNull LinearLayout rootView, @NonNull CardView expGroup,
      @NonNull AppCompatImageView ivExpand, @NonNull LinearLayout layoutGroup,
      @NonNull BanglaTextView lblListHeader) {
    this.rootView = rootView;
    this.expGroup = expGroup;
    this.ivExpand = ivExpand;
    this.layoutGroup = layoutGroup;
    this.lblListHeader = lblListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HadithListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadithListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout comes from com.melvolio.salattime.R while the class imports com.melvolio.namajtime.R for most
    // IDs.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.hadith_list_group, parent, false);
    // When attaching, parent must be non-null. The view was inflated unattached above, so it is
    // added exactly once, here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadithListGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resolved through com.melvolio.namajtime.R; findChildViewById returns null, and bind throws, if
      // that value does not match an ID in the inflated tree.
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

      // Taken from the root by a cast. A root that is not a LinearLayout raises ClassCastException
      // instead of the missing-view exception.
      LinearLayout layoutGroup = (LinearLayout) rootView;

      // Unlike the two IDs above, this one is taken from com.melvolio.salattime.R, so the lookups
      // draw on two different R classes.
      id = com.melvolio.salattime.R.id.lblListHeader;
      BanglaTextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      return new HadithListGroupBinding((LinearLayout) rootView, expGroup, ivExpand, layoutGroup,
          lblListHeader);
    }
    // id still holds whichever lookup failed, so the message names that view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
