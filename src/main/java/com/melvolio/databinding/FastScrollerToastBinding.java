/*
 * Binds the fast_scroller_toast layout. inflate builds the layout, and bind pairs the root,
 * exposed as toastLayout, with the two AppCompatTextViews tvOutOf and tvPageNo found beneath it.
 * The holder is either fully filled or not created at all.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class FastScrollerToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toastLayout;

  @NonNull
  public final AppCompatTextView tvOutOf;

  @NonNull
  public final AppCompatTextView tvPageNo;

  private FastScrollerToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toastLayout, @NonNull AppCompatTextView tvOutOf,
      @NonNull AppCompatTextView tvPageNo) {
    this.rootView = rootView;
    this.toastLayout = toastLayout;
    this.tvOutOf = tvOutOf;
    this.tvPageNo = tvPageNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastScrollerToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastScrollerToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is separate, so the root returned here is
    // what bind receives.
    View root = inflater.inflate(R.layout.fast_scroller_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastScrollerToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root of the wrong type fails with ClassCastException
      // before any missing-id check runs.
      LinearLayout toastLayout = (LinearLayout) rootView;

      // tvOutOf is checked before tvPageNo. If both are absent, only tvOutOf is named.
      id = R.id.tvOutOf;
      AppCompatTextView tvOutOf = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOf == null) {
        break missingId;
      }

      id = R.id.tvPageNo;
      AppCompatTextView tvPageNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNo == null) {
        break missingId;
      }

      return new FastScrollerToastBinding((LinearLayout) rootView, toastLayout, tvOutOf, tvPageNo);
    }
    // Reached only through a break. id is the resource that was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
