/*
 * Binds the layout_hadith_menu_item resource, a LinearLayout root holding an image, a CardView and
 * a BanglaTextView, to typed fields. Callers either inflate the resource, optionally adding it to
 * a parent, or pass an existing tree to bind. Both paths end in bind, which looks up the three
 * children by id and builds a holder whose fields never change. If any child is missing, bind
 * throws NullPointerException naming it, so a returned binding never holds a null view.
 */
package com.melvolio.hadith_module.databinding;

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

import com.melvolio.core_module.BanglaTextView;
import com.melvolio.hadith_module.R;

public final class LayoutHadithMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeaderIcon;

  @NonNull
  public final CardView layoutHeader;

  @NonNull
  public final BanglaTextView tvHeaderTitle;

  private LayoutHadithMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHeaderIcon, @NonNull CardView layoutHeader,
      @NonNull BanglaTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.ivHeaderIcon = ivHeaderIcon;
    this.layoutHeader = layoutHeader;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHadithMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHadithMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_hadith_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHadithMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: icon, header card, then title, each storing its id first. The first
    // one not found breaks out with id set to it. For example, a layout lacking only tvHeaderTitle
    // passes two checks and reports tvHeaderTitle.
    missingId: {
      id = R.id.ivHeaderIcon;
      AppCompatImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      CardView layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      BanglaTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a LinearLayout throws
      // ClassCastException even after all three children are found.
      return new LayoutHadithMenuItemBinding((LinearLayout) rootView, ivHeaderIcon, layoutHeader,
          tvHeaderTitle);
    }
    // Converts the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
