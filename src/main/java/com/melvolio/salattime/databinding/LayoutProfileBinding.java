/*
 * Wraps one inflated profile card layout and gives typed access to its image, inner container and
 * three text views. Callers either use inflate, which creates the layout and can add it to a
 * parent, or call bind on a view they already have. Both paths end in bind, which looks up each
 * child by ID in a fixed order and stops at the first one that is absent. Once built, every field
 * holds a resolved view and never changes.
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

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

/**
 * The constructor is private, so instances exist only through bind, and every field is non-null by
 * the time a caller receives one.
 */
public final class LayoutProfileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewUserProfile;

  @NonNull
  public final AppCompatImageView ivUserProfile;

  @NonNull
  public final LinearLayout layoutUserProfile;

  @NonNull
  public final BanglaTextView tvEmailAddress;

  @NonNull
  public final BanglaTextView tvPhoneNumber;

  @NonNull
  public final BanglaTextView tvUserName;

  /**
   * This constructor only stores references, because all lookup and validation happen in bind
   * before it runs.
   */
  private LayoutProfileBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewUserProfile, @NonNull AppCompatImageView ivUserProfile,
      @NonNull LinearLayout layoutUserProfile, @NonNull BanglaTextView tvEmailAddress,
      @NonNull BanglaTextView tvPhoneNumber, @NonNull BanglaTextView tvUserName) {
    this.rootView = rootView;
    this.cardViewUserProfile = cardViewUserProfile;
    this.ivUserProfile = ivUserProfile;
    this.layoutUserProfile = layoutUserProfile;
    this.tvEmailAddress = tvEmailAddress;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same CardView that bind received, which is also the value of cardViewUserProfile.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller must add getRoot() to a view hierarchy
   * itself.
   */
  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately makes the inflater return the layout's own root
    // rather than parent, which bind relies on. A non-null parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are resolved in field order. For example, if the layout lacks tvEmailAddress, the
   * lookups for ivUserProfile and layoutUserProfile succeed first, and the break leaves id set to
   * the tvEmailAddress ID.
   */
  @NonNull
  public static LayoutProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is the card, so this field needs no lookup and no null check. A root of
      // any other type throws ClassCastException here instead.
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

      // This ID comes from the com.melvolio.namajtime R class rather than the imported one, so renaming
      // or moving it must keep both resource sets in step.
      id = com.melvolio.namajtime.R.id.tvPhoneNumber;
      BanglaTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      BanglaTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new LayoutProfileBinding((CardView) rootView, cardViewUserProfile, ivUserProfile,
          layoutUserProfile, tvEmailAddress, tvPhoneNumber, tvUserName);
    }
    // This is reached only through break, so id is the first ID whose lookup returned null, and it
    // is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
