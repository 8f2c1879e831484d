/*
 * Binds the views of the m_activity_onushilon_part layout to typed final fields. inflate builds
 * the tree and hands its root to bind. bind looks up three CardViews, three TitleTexts and an
 * inner LinearLayout, then passes them to the private constructor. If any of the seven ids finds
 * nothing, bind throws, naming that id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.CustomText.TitleText;

public final class MActivityOnushilonPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView part1;

  @NonNull
  public final TitleText part11;

  @NonNull
  public final CardView part2;

  @NonNull
  public final TitleText part22;

  @NonNull
  public final CardView part3;

  @NonNull
  public final TitleText part33;

  /**
   * Looked up below the root by findChildViewById, so it is a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private MActivityOnushilonPartBinding(@NonNull LinearLayout rootView, @NonNull CardView part1,
      @NonNull TitleText part11, @NonNull CardView part2, @NonNull TitleText part22,
      @NonNull CardView part3, @NonNull TitleText part33, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.part1 = part1;
    this.part11 = part11;
    this.part2 = part2;
    this.part22 = part22;
    this.part3 = part3;
    this.part33 = part33;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityOnushilonPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityOnushilonPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_activity_onushilon_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks part1, part11, part2, part22, part3, part33 and root_layout in that order, and leaves
   * the block at the first id with no view, so only that id is reported.
   */
  @NonNull
  public static MActivityOnushilonPartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.part1;
      CardView part1 = ViewBindings.findChildViewById(rootView, id);
      if (part1 == null) {
        break missingId;
      }

      id = R.id.part11;
      TitleText part11 = ViewBindings.findChildViewById(rootView, id);
      if (part11 == null) {
        break missingId;
      }

      id = R.id.part2;
      CardView part2 = ViewBindings.findChildViewById(rootView, id);
      if (part2 == null) {
        break missingId;
      }

      id = R.id.part22;
      TitleText part22 = ViewBindings.findChildViewById(rootView, id);
      if (part22 == null) {
        break missingId;
      }

      id = R.id.part3;
      CardView part3 = ViewBindings.findChildViewById(rootView, id);
      if (part3 == null) {
        break missingId;
      }

      id = R.id.part33;
      TitleText part33 = ViewBindings.findChildViewById(rootView, id);
      if (part33 == null) {
        break missingId;
      }

      // Checked last, so a layout lacking both part3 and root_layout reports part3.
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast relies on the layout's top view
      // being a LinearLayout.
      return new MActivityOnushilonPartBinding((LinearLayout) rootView, part1, part11, part2, part22,
          part3, part33, rootLayout);
    }
    // id holds the failed lookup, and getResourceName turns it into a package:id/name string for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
