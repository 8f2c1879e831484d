/*
 * Wraps the learn-salat grid layout, exposing its icon and its title text view, and exposing its
 * LinearLayout root under two names. inflate loads the layout and passes the root to bind. bind
 * looks up the icon and then the title, throws on the first one missing, and otherwise builds the
 * holder through the private constructor.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LearnSalatDesignGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Same object as rootView: bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView tvTitle;

  private LearnSalatDesignGridBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout rootLayout,
      @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnSalatDesignGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnSalatDesignGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Attaching happens by hand below, so that the layout
    // root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.learn_salat_design_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnSalatDesignGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taken by cast, with no lookup or null check, so this step cannot leave the block. A root
      // that is not a LinearLayout throws ClassCastException instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast root is passed twice, filling both rootView and rootLayout.
      return new LearnSalatDesignGridBinding((LinearLayout) rootView, ivIcon, rootLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
