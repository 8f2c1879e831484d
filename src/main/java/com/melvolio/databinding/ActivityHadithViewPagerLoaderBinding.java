/*
 * Binds the activity_hadith_view_pager_loader layout: an app bar binding, a ViewPager, a
 * PageIndicatorView and its containing layout, under a LinearLayoutCompat root. inflate inflates
 * the layout and always passes its root to bind. bind searches four ids in order, converts the app
 * bar through AppBarBinding.bind, and casts the root last. The first missing id ends binding with
 * a NullPointerException naming that id, so a returned instance has every field set.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melvolio.R;
import com.melvolio.core_module.library.pageindicatorview.PageIndicatorView;

public final class ActivityHadithViewPagerLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final LinearLayoutCompat pageIndicatorViewLayout;

  @NonNull
  public final ViewPager pagerLayout;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  private ActivityHadithViewPagerLoaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarBinding appBar, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull LinearLayoutCompat pageIndicatorViewLayout, @NonNull ViewPager pagerLayout,
      @NonNull LinearLayoutCompat rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pageIndicatorView = pageIndicatorView;
    this.pageIndicatorViewLayout = pageIndicatorViewLayout;
    this.pagerLayout = pagerLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHadithViewPagerLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, and no parent supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHadithViewPagerLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_hadith_view_pager_loader, parent, false);
    // parent must be non-null when attachToParent is true, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHadithViewPagerLoaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order is app_bar, pageIndicatorView, pageIndicatorView_layout, pager_layout. For
    // example, if pager_layout is absent, the other three are found first and the message names
    // pager_layout.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      // This is a different id from pageIndicatorView above, and both must be present.
      id = R.id.pageIndicatorView_layout;
      LinearLayoutCompat pageIndicatorViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorViewLayout == null) {
        break missingId;
      }

      id = R.id.pager_layout;
      ViewPager pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      // Runs after all four lookups. A root that is not a LinearLayoutCompat fails here with a
      // ClassCastException instead of the missing-view error.
      LinearLayoutCompat rootLayout2 = (LinearLayoutCompat) rootView;

      return new ActivityHadithViewPagerLoaderBinding((LinearLayoutCompat) rootView, binding_appBar,
          pageIndicatorView, pageIndicatorViewLayout, pagerLayout, rootLayout2);
    }
    // The resource name gives the full package:type/entry name of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
