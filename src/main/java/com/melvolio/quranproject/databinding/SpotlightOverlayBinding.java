/*
 * Binds the spotlight_overlay layout, whose RelativeLayout root holds a title, a details text,
 * previous and next TextViews and a divider. inflate produces the tree and hands the root to bind,
 * which looks up those five children in order. bind then builds the binding, or stops with a
 * NullPointerException naming the first missing id.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class SpotlightOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain View; no narrower type is requested for it.
   */
  @NonNull
  public final View divider;

  /**
   * nextBtn and previousBtn are TextViews; nothing here attaches click handling, so callers must
   * set any listeners on them.
   */
  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView previousBtn;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitle;

  private SpotlightOverlayBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView nextBtn, @NonNull TextView previousBtn, @NonNull TextView tvDetails,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.nextBtn = nextBtn;
    this.previousBtn = previousBtn;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotlightOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotlightOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done below, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.spotlight_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotlightOverlayBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block at the first one that is missing.
    int id;
    // With a layout that lacks tv_title, the first four lookups succeed and id is R.id.tv_title
    // when the block is left.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.previous_btn;
      TextView previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the overlay layout's root is not a
      // RelativeLayout.
      return new SpotlightOverlayBinding((RelativeLayout) rootView, divider, nextBtn, previousBtn,
          tvDetails, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
