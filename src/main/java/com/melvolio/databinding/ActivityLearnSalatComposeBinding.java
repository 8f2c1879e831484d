/*
 * Wraps the activity_learn_salat_compose layout, which holds a ComposeView and a notice card
 * include. The inflate overloads build the tree and pass it to bind. bind finds composeContainer
 * first and layoutHomeInfo second, binds the include, and reuses the LinearLayout root as
 * rootLayout. Any missing view aborts bind with a NullPointerException naming it.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class ActivityLearnSalatComposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final LayoutCardNoticeBinding layoutHomeInfo;

  @NonNull
  public final LinearLayout rootLayout;

  private ActivityLearnSalatComposeBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeContainer, @NonNull LayoutCardNoticeBinding layoutHomeInfo,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.composeContainer = composeContainer;
    this.layoutHomeInfo = layoutHomeInfo;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnSalatComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnSalatComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent, which may be null, only affects layout
    // parameters; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_learn_salat_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnSalatComposeBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; a missing view leaves the block to report it.
    int id;
    missingId: {
      id = R.id.composeContainer;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      // Each miss breaks straight out of the labelled block. For example, a missing
      // composeContainer leaves id at R.id.composeContainer, which the throw then names.
      if (composeContainer == null) {
        break missingId;
      }

      id = R.id.layoutHomeInfo;
      View layoutHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeInfo == null) {
        break missingId;
      }
      LayoutCardNoticeBinding binding_layoutHomeInfo = LayoutCardNoticeBinding.bind(layoutHomeInfo);

      // The root must be a LinearLayout; rootLayout is the same object as the stored root, not a
      // separate child.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityLearnSalatComposeBinding((LinearLayout) rootView, composeContainer,
          binding_layoutHomeInfo, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
