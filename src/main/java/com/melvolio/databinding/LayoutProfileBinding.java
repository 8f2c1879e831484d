/*
 * Binds the layout_profile layout, whose root is a CardView, to typed fields for an image, an
 * inner LinearLayout and two BanglaTextView children. inflate builds the layout and hands the root
 * to bind. bind casts the root, finds the four children by id in order, and either builds the
 * instance or throws an exception naming the first absent id.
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

public final class LayoutProfileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind sets it by a cast, with no id lookup.
   */
  @NonNull
  public final CardView cardViewUserProfile;

  @NonNull
  public final AppCompatImageView ivUserProfile;

  @NonNull
  public final LinearLayout layoutUserProfile;

  @NonNull
  public final BanglaTextView tvEmailAddress;

  @NonNull
  public final BanglaTextView tvUserName;

  private LayoutProfileBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewUserProfile, @NonNull AppCompatImageView ivUserProfile,
      @NonNull LinearLayout layoutUserProfile, @NonNull BanglaTextView tvEmailAddress,
      @NonNull BanglaTextView tvUserName) {
    this.rootView = rootView;
    this.cardViewUserProfile = cardViewUserProfile;
    this.ivUserProfile = ivUserProfile;
    this.layoutUserProfile = layoutUserProfile;
    this.tvEmailAddress = tvEmailAddress;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it; the inflater still
   * gets the parent so the root takes that parent's layout params.
   */
  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileBinding bind(@NonNull View rootView) {
    // id is read after the labeled block only after a break, and each break follows an assignment,
    // so Java's definite-assignment rule holds even though the cast below runs before any id is
    // set.
    int id;
    missingId: {
      // The root doubles as this field; a root that is not a CardView fails here with
      // ClassCastException, not with the missing-view exception.
      CardView cardViewUserProfile = (CardView) rootView;

      id = R.id.ivUserProfile;
      AppCompatImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.layoutUserProfile;
      LinearLayout layoutUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserProfile == null) {
        break missingId;
      }

      id = R.id.tvEmailAddress;
      BanglaTextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      BanglaTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new LayoutProfileBinding((CardView) rootView, cardViewUserProfile, ivUserProfile,
          layoutUserProfile, tvEmailAddress, tvUserName);
    }
    // Reached only through a break. For example, if ivUserProfile and layoutUserProfile were found
    // but tvEmailAddress was not, the message names tvEmailAddress and tvUserName is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
