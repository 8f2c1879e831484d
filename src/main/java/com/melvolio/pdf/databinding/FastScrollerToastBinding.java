/*
 * Holds typed references to the views of the fast_scroller_toast layout: the root LinearLayout and
 * two text views. bind takes the root as is and looks up the two text views by id, throwing and
 * naming the first missing one. inflate creates the layout, attaches it only when asked, and binds
 * it.
 */
package com.melvolio.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.pdf.R;

public final class FastScrollerToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view object as rootView; bind sets both from the root it is given.
   */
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
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.fast_scroller_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastScrollerToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is itself this view, so it is cast rather than searched for and can never be
      // reported missing. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout toastLayout = (LinearLayout) rootView;

      id = R.id.tvOutOf;
      AppCompatTextView tvOutOf = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOf == null) {
        break missingId;
      }

      // Checked after tvOutOf, so tvOutOf is reported first when both are missing.
      id = R.id.tvPageNo;
      AppCompatTextView tvPageNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNo == null) {
        break missingId;
      }

      return new FastScrollerToastBinding((LinearLayout) rootView, toastLayout, tvOutOf, tvPageNo);
    }
    // Reached only through a break; names the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
