/*
 * Binds the haz_list_group layout, a LinearLayout root with one header text view. bind looks up
 * lblListHeader and either returns an instance holding it and the root or throws, naming the
 * missing ID.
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

public final class HazListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaTextView lblListHeader;

  private HazListGroupBinding(@NonNull LinearLayout rootView,
      @NonNull BanglaTextView lblListHeader) {
    this.rootView = rootView;
    this.lblListHeader = lblListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HazListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HazListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; the root is added to it afterwards on request, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.haz_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HazListGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lblListHeader;
      BanglaTextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds; the cast throws
      // ClassCastException if the root has another type.
      return new HazListGroupBinding((LinearLayout) rootView, lblListHeader);
    }
    // With one lookup, id is always R.id.lblListHeader here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
