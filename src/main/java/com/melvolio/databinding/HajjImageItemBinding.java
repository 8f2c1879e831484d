/*
 * Binds the hajj_image_item layout, whose LinearLayout root holds a text view and a separator
 * view, to typed fields. inflate builds the tree and hands it to bind. bind casts the root and
 * then looks up tvHajjImage and viewSeparator in that order.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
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
    // The parent, when given, supplies layout params; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.hajj_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HajjImageItemBinding bind(@NonNull View rootView) {
    // The cast comes before the labeled block, so a root that is not a LinearLayout throws
    // ClassCastException before any child lookup. layoutHajjImage and getRoot return the same
    // view.
    LinearLayout layoutHajjImage = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvHajjImage;
      BanglaTextView tvHajjImage = ViewBindings.findChildViewById(rootView, id);
      if (tvHajjImage == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new HajjImageItemBinding((LinearLayout) rootView, layoutHajjImage, tvHajjImage,
          viewSeparator);
    }
    // id names the lookup that broke out: R.id.tvHajjImage if the text view is absent, otherwise
    // R.id.viewSeparator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
