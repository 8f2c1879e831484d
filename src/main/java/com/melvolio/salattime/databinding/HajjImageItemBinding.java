/*
 * Binds a Hajj image list item: a LinearLayout root with a BanglaTextView label and a separator
 * view. bind first takes the root as layoutHajjImage, then looks up tvHajjImage and viewSeparator,
 * and throws naming the first one missing.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class HajjImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHajjImage;

  @NonNull
  public final BanglaTextView tvHajjImage;

  @NonNull
  public final View viewSeparator;

  private HajjImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHajjImage, @NonNull BanglaTextView tvHajjImage,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.layoutHajjImage = layoutHajjImage;
    this.tvHajjImage = tvHajjImage;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HajjImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HajjImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params here. The view is added to it below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hajj_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HajjImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup; it is cast and kept as layoutHajjImage. A root that is not a
      // LinearLayout fails with ClassCastException before any ID is tried.
      LinearLayout layoutHajjImage = (LinearLayout) rootView;

      id = R.id.tvHajjImage;
      BanglaTextView tvHajjImage = ViewBindings.findChildViewById(rootView, id);
      if (tvHajjImage == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      // Typed as a plain View, so a view of any class with this ID satisfies the lookup.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new HajjImageItemBinding((LinearLayout) rootView, layoutHajjImage, tvHajjImage,
          viewSeparator);
    }
    // id holds the ID of the view whose lookup returned null. For example, it holds viewSeparator
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
