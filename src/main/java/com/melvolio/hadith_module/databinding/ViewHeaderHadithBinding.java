/*
 * Binds the view_header_hadith resource, a LinearLayout root holding an icon, a CardView header
 * and a BanglaTextView title, to typed fields. It follows the same steps as the menu item
 * bindings: inflate builds the tree, optionally adds it to a parent, and passes it to bind. bind
 * resolves each child by id and returns a holder whose fields never change. A missing child stops
 * bind with a NullPointerException naming that view.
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

public final class ViewHeaderHadithBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeaderIcon;

  @NonNull
  public final CardView layoutHeader;

  @NonNull
  public final BanglaTextView tvHeaderTitle;

  private ViewHeaderHadithBinding(@NonNull LinearLayout rootView,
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
  public static ViewHeaderHadithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderHadithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only contributes layout parameters. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_header_hadith, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderHadithBinding bind(@NonNull View rootView) {
    int id;
    // Children are searched in a fixed order: icon, card, then title. id is set before each
    // search, so the first missing view is the one reported. For example, a layout lacking the
    // icon stops at the first check.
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

      // The root is cast rather than searched, so a non-LinearLayout root throws
      // ClassCastException once all children are found.
      return new ViewHeaderHadithBinding((LinearLayout) rootView, ivHeaderIcon, layoutHeader,
          tvHeaderTitle);
    }
    // Maps the id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
