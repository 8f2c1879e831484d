/*
 * Holds typed references to the views of the m_more_apps layout: a RelativeLayout root, an icon
 * image, a title text and two plain views named viewBottom and viewRight. inflate builds the view
 * tree from that layout and calls bind, which requires all four children and returns a holder
 * whose fields are all non-null.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextViewAlways;

public final class MMoreAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivMoreAppsIcon;

  @NonNull
  public final BanglaTextViewAlways tvMoreAppsTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field. Any view
   * class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewRight;

  private MMoreAppsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivMoreAppsIcon,
      @NonNull BanglaTextViewAlways tvMoreAppsTitle, @NonNull View viewBottom,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.ivMoreAppsIcon = ivMoreAppsIcon;
    this.tvMoreAppsTitle = tvMoreAppsTitle;
    this.viewBottom = viewBottom;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MMoreAppsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, title, bottom, right, and the first one that returns null
    // ends the block with id still set to it. A layout lacking both viewBottom and viewRight
    // therefore reports only viewBottom.
    missingId: {
      id = R.id.ivMoreAppsIcon;
      AppCompatImageView ivMoreAppsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAppsIcon == null) {
        break missingId;
      }

      id = R.id.tvMoreAppsTitle;
      BanglaTextViewAlways tvMoreAppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAppsTitle == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      return new MMoreAppsBinding((RelativeLayout) rootView, ivMoreAppsIcon, tvMoreAppsTitle,
          viewBottom, viewRight);
    }
    // getResourceName turns the numeric id into its resource name for the message. The failure is
    // raised as a NullPointerException instead of returning a partial holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
