/*
 * Wraps the layout_hadith_menu resource, whose root is a single ComposeView, in a binding.
 * composeContainerList and getRoot() both hold that root, so content placed in the field fills the
 * whole layout. inflate builds the tree, and bind only checks and casts the root.
 */
package com.melvolio.hadith_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.hadith_module.R;

public final class LayoutHadithMenuBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeContainerList;

  private LayoutHadithMenuBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeContainerList) {
    this.rootView = rootView;
    this.composeContainerList = composeContainerList;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHadithMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHadithMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout parameters from it.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hadith_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHadithMenuBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because no child lookup runs that would fail first. A root of
    // another view type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView composeContainerList = (ComposeView) rootView;

    return new LayoutHadithMenuBinding((ComposeView) rootView, composeContainerList);
  }
}
