/*
 * Binds the item_topic layout: a LinearLayout root containing a CardView, an AppCompatImageView
 * and a BanglaTextView. The inflate methods build the view tree and pass it to bind. bind looks up
 * the three children in order and either returns the binding or throws a NullPointerException
 * naming the first missing ID.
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

/**
 * Binding for item_topic. Unqualified R here is com.melvolio.namajtime; only the layout resource is
 * taken from com.melvolio.salattime.
 */
public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView expGroup;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final BanglaTextView tvTopicTitle;

  private ItemTopicBinding(@NonNull LinearLayout rootView, @NonNull CardView expGroup,
      @NonNull AppCompatImageView ivExpand, @NonNull BanglaTextView tvTopicTitle) {
    this.rootView = rootView;
    this.expGroup = expGroup;
    this.ivExpand = ivExpand;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; if attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order matters for error reporting. Example: with expGroup present and ivExpand
    // absent, id is left at the ivExpand value, tvTopicTitle is skipped, and the message names
    // ivExpand.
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

      id = R.id.tvTopicTitle;
      BanglaTextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout fails with
      // ClassCastException only after all three children are found.
      return new ItemTopicBinding((LinearLayout) rootView, expGroup, ivExpand, tvTopicTitle);
    }
    // Reached only after a break, when id holds the value of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
