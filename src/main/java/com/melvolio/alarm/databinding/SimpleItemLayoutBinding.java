/*
 * Wraps the simple_item_layout view tree in a holder with typed fields, so callers reach its card,
 * icons, item row, texts and gap views without their own id lookups. Both inflate overloads build
 * the tree and pass its root to bind. bind resolves each child id and throws if one is missing, so
 * every field is non-null once an instance exists.
 */
package com.melvolio.alarm.databinding;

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

import com.melvolio.alarm.R;
import com.melvolio.core_module.BanglaTextView;

/**
 * The private constructor is only called from bind, and the references never change after it.
 */
public final class SimpleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivVerifiedIcon;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final BanglaTextView tvSubTitle;

  @NonNull
  public final BanglaTextView tvTitle;

  @NonNull
  public final View viewGap1;

  @NonNull
  public final View viewGap2;

  private SimpleItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivVerifiedIcon,
      @NonNull LinearLayout layoutItem, @NonNull BanglaTextView tvSubTitle,
      @NonNull BanglaTextView tvTitle, @NonNull View viewGap1, @NonNull View viewGap2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivIcon = ivIcon;
    this.ivVerifiedIcon = ivVerifiedIcon;
    this.layoutItem = layoutItem;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewGap1 = viewGap1;
    this.viewGap2 = viewGap2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree, so the root has no container layout params until the caller adds
   * getRoot() somewhere.
   */
  @NonNull
  public static SimpleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, while parent
    // still supplies layout params. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.simple_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id being tried, so when a lookup returns null and control leaves the
    // block, the message below names the first missing view in this order. For example, if
    // cardView resolves but ivIcon does not, the message ends with ivIcon's resource name.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivVerifiedIcon;
      AppCompatImageView ivVerifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifiedIcon == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      BanglaTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewGap1;
      View viewGap1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGap1 == null) {
        break missingId;
      }

      id = R.id.viewGap2;
      View viewGap2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGap2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; rootView must itself be a LinearLayout or
      // this cast throws ClassCastException.
      return new SimpleItemLayoutBinding((LinearLayout) rootView, cardView, ivIcon, ivVerifiedIcon,
          layoutItem, tvSubTitle, tvTitle, viewGap1, viewGap2);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
