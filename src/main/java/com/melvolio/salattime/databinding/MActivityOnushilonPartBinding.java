/*
 * Binds the m_activity_onushilon_part layout, exposing three CardView and TitleText pairs plus a
 * separate rootLayout. inflate builds and optionally attaches the tree, then bind looks up seven
 * views under the root and throws NullPointerException naming the first one missing.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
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
   * Found as a descendant of the root rather than being the root, so it is a different view from
   * the one getRoot returns.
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
    // Attaching is deferred so that bind receives the layout's own root; passing true here would
    // return parent instead.
    View root = inflater.inflate(R.layout.m_activity_onushilon_part, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityOnushilonPartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, part1 through part33 and then rootLayout, so the error names
      // the earliest absent view in that order.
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

      // Unlike the other ids here, this one is read from the com.melvolio.namajtime R class; it
      // must match an id in the inflated layout or bind throws.
      id = com.melvolio.namajtime.R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new MActivityOnushilonPartBinding((LinearLayout) rootView, part1, part11, part2, part22,
          part3, part33, rootLayout);
    }
    // For example, if part1, part11 and part2 are present but part22 is not, id is R.id.part22 and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
