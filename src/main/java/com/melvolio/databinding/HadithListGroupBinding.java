/*
 * Binds hadith_list_group, a LinearLayout root with a CardView, an image view and a header view,
 * into typed fields. bind checks expGroup and ivExpand, casts the root for layoutGroup, then
 * checks lblListHeader. A missing child aborts the process, and its ID appears in a
 * NullPointerException.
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

public final class HadithListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView expGroup;

  @NonNull
  public final AppCompatImageView ivExpand;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns.
   */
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
    // The parent, if any, only informs layout params here; attachment is done by the next
    // statement when requested.
    View root = inflater.inflate(R.layout.hadith_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadithListGroupBinding bind(@NonNull View rootView) {
    int id;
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

      // A root that is not a LinearLayout throws ClassCastException here, after expGroup and
      // ivExpand are found but before lblListHeader is checked.
      LinearLayout layoutGroup = (LinearLayout) rootView;

      id = R.id.lblListHeader;
      BanglaTextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      return new HadithListGroupBinding((LinearLayout) rootView, expGroup, ivExpand, layoutGroup,
          lblListHeader);
    }
    // If only lblListHeader is absent, both earlier lookups pass, id ends as R.id.lblListHeader,
    // and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
