/*
 * Binds the view_header layout, a LinearLayout root that holds a CardView and a BanglaTextView
 * title. bind checks both children by id and returns the holder. If one is missing, it throws with
 * that id's resource name.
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
import com.utils.BanglaTextView;

public final class ViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView layoutHeader;

  @NonNull
  public final BanglaTextView tvHeaderTitle;

  private ViewHeaderBinding(@NonNull LinearLayout rootView, @NonNull CardView layoutHeader,
      @NonNull BanglaTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only, and attaching is done by addView. So attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // layoutHeader is searched before tvHeaderTitle, so when both are missing the error names
    // layoutHeader.
    missingId: {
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

      // Casts the root to LinearLayout; a different root class throws ClassCastException.
      return new ViewHeaderBinding((LinearLayout) rootView, layoutHeader, tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
