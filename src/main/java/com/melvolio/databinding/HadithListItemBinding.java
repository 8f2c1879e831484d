/*
 * Binds hadith_list_item, a LinearLayout root around a single lblListItem view, and exposes that
 * view as a field. inflate feeds into bind, which throws if the child is missing.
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

public final class HadithListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaTextView lblListItem;

  private HadithListItemBinding(@NonNull LinearLayout rootView,
      @NonNull BanglaTextView lblListItem) {
    this.rootView = rootView;
    this.lblListItem = lblListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HadithListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params; add getRoot to a container
    // afterwards if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadithListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hadith_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadithListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lblListItem;
      BanglaTextView lblListItem = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem == null) {
        break missingId;
      }

      // The root is cast only here, after the child is found, so a missing lblListItem is reported
      // before any root-type mismatch.
      return new HadithListItemBinding((LinearLayout) rootView, lblListItem);
    }
    // Reached only when lblListItem is missing, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
