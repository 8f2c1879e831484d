/*
 * Holds typed references to the views of the single_apps layout: a RelativeLayout root, an icon, a
 * SubTitleText title and two plain Views named viewBottom and viewRight. inflate builds the layout
 * and hands its root to bind. bind finds each child by id in a fixed order and throws naming the
 * first that is absent. The root is cast only in the final constructor call, so a missing child is
 * reported before a root of the wrong type would be.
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
import com.utils.CustomText.SubTitleText;

public final class SingleAppsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). Unlike some sibling layouts, it has no public
   * field alias.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivMoreAppsIcon;

  @NonNull
  public final SubTitleText tvMoreAppsTitle;

  /**
   * viewBottom and viewRight are typed as plain View, so any view class in the layout with these
   * ids satisfies the lookup.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewRight;

  /**
   * Private so that only bind, after all four lookups succeed, can create an instance.
   */
  private SingleAppsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivMoreAppsIcon, @NonNull SubTitleText tvMoreAppsTitle,
      @NonNull View viewBottom, @NonNull View viewRight) {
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
  public static SingleAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's own layout_ attributes get no container to resolve against and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the RelativeLayout root rather than the parent.
    // Attaching is done by the addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.single_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAppsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivMoreAppsIcon, tvMoreAppsTitle, viewBottom, viewRight. Each failure breaks here
    // with id set to that view's id.
    missingId: {
      id = R.id.ivMoreAppsIcon;
      AppCompatImageView ivMoreAppsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAppsIcon == null) {
        break missingId;
      }

      id = R.id.tvMoreAppsTitle;
      SubTitleText tvMoreAppsTitle = ViewBindings.findChildViewById(rootView, id);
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

      // The cast to RelativeLayout happens only here, after every child was found. A root of
      // another type throws ClassCastException at this point.
      return new SingleAppsBinding((RelativeLayout) rootView, ivMoreAppsIcon, tvMoreAppsTitle,
          viewBottom, viewRight);
    }
    // This is reached only through a break, and it turns the failed id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
