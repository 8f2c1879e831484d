/*
 * Binds the activity_dua_view_pager_loader layout, whose root is a LinearLayoutCompat rather than
 * a LinearLayout. The root holds a nested app bar binding, a FrameLayout and two background views.
 * The inflate overloads produce the tree and call bind. bind finds each child by ID in order and
 * throws, naming the first ID it could not find. rootLayout and rootView both refer to the root.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class ActivityDuaViewPagerLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View navBarBackground;

  /**
   * Assigned from the same cast root as rootView, so the two fields are always the same object.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final View statusBarBackground;

  private ActivityDuaViewPagerLoaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarBinding appBar, @NonNull FrameLayout contentFrame,
      @NonNull View navBarBackground, @NonNull LinearLayoutCompat rootLayout,
      @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.navBarBackground = navBarBackground;
    this.rootLayout = rootLayout;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuaViewPagerLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuaViewPagerLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. When attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_dua_view_pager_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuaViewPagerLoaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so any break leaves it holding the ID of the first missing
    // view.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar is exposed through its own nested binding, built from the found view.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // bind only locates the frame; nothing here adds content to it.
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.navBarBackground;
      View navBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navBarBackground == null) {
        break missingId;
      }

      // The cast is to LinearLayoutCompat, matching the root type used by getRoot(). A plain
      // LinearLayout root would throw ClassCastException here.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      // Both the rootView and rootLayout arguments come from the same root.
      return new ActivityDuaViewPagerLoaderBinding((LinearLayoutCompat) rootView, binding_appBar,
          contentFrame, navBarBackground, rootLayout, statusBarBackground);
    }
    // Reached only through a break, and reports the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
