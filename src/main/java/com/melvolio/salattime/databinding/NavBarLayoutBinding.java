/*
 * Binds nav_bar_layout, whose only bound view is its own root. There are no child lookups, so bind
 * cannot fail except on a null root.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.salattime.R;

public final class NavBarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View navBarBackground;

  /**
   * Both arguments are the same View, because bind passes the root for each.
   */
  private NavBarLayoutBinding(@NonNull View rootView, @NonNull View navBarBackground) {
    this.rootView = rootView;
    this.navBarBackground = navBarBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; when attachToParent is
    // true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.nav_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBarLayoutBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is the only guard; a null root throws
    // NullPointerException with the message rootView instead of building a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // navBarBackground is the root itself, so it, rootView and getRoot always refer to one View.
    View navBarBackground = rootView;

    return new NavBarLayoutBinding(rootView, navBarBackground);
  }
}
