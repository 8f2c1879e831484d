/*
 * Holds typed views of the m_more_apps layout: a RelativeLayout root with an AppCompatImageView, a
 * custom text view and two plain views, viewBottom and viewRight. Callers get it from inflate,
 * which builds and binds the tree, or from bind on an existing root. Both return only a fully
 * filled binding, because bind throws as soon as one of the four ids is absent.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextViewAlways;

public final class MMoreAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivMoreAppsIcon;

  @NonNull
  public final BanglaTextViewAlways tvMoreAppsTitle;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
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
    // Shorthand for the three-argument inflate with no parent: the root gets no parent-derived
    // layout parameters and is not attached.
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
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in the order ivMoreAppsIcon, tvMoreAppsTitle, viewBottom, viewRight; when
    // control breaks out, id holds the one that failed.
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

      // The root is cast to RelativeLayout last, after all four children exist.
      return new MMoreAppsBinding((RelativeLayout) rootView, ivMoreAppsIcon, tvMoreAppsTitle,
          viewBottom, viewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
