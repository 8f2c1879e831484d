/*
 * Binds the namaj_info_row layout, a LinearLayout root with one required text child, tvText,
 * either by inflating the layout or by wrapping an existing view through bind.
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

public final class NamajInfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaTextView tvText;

  private NamajInfoRowBinding(@NonNull LinearLayout rootView, @NonNull BanglaTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamajInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so no container layout params are applied and the row is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamajInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params before the explicit
    // addView. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.namaj_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamajInfoRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource ID.
    int id;
    // With a single lookup, failure always reports tvText, as "Missing required view with ID:
    // <package>:id/tvText". A root that is not a LinearLayout throws ClassCastException at the
    // constructor call.
    missingId: {
      id = R.id.tvText;
      BanglaTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new NamajInfoRowBinding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
