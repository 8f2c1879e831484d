/*
 * Binds a grid cell from hajj_design_grid: a LinearLayout root holding an icon and a title label.
 * bind finds ivIcon, reuses the root as rootLayout, then finds tvTitle, and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class HajjDesignGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView tvTitle;

  private HajjDesignGridBinding(@NonNull LinearLayout rootView,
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
  public static HajjDesignGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HajjDesignGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the add below happens only when requested. parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.hajj_design_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HajjDesignGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      // Searches the views under rootView for ivIcon. A null result leaves the block without ever
      // trying tvTitle.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // rootLayout and rootView end up as the same object. A root that is not a LinearLayout
      // raises ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // This ID comes from com.melvolio.namajtime.R while ivIcon uses the imported com.melvolio.salattime.R.
      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HajjDesignGridBinding((LinearLayout) rootView, ivIcon, rootLayout, tvTitle);
    }
    // id holds either the ivIcon or the tvTitle ID, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
