/*
 * Exposes the views of the Ramadan details screen: an app bar wrapped in its own binding, a
 * ViewPager, a page indicator and its container. inflate builds the layout from the salattime
 * resources and passes its root to bind. bind resolves the app bar first and then the pager views.
 * It returns an instance holding all of them, or throws with the name of the first id it did not
 * find.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.databinding.AppBarBinding;
import androidx.viewpager.widget.ViewPager;

import com.melvolio.core_module.library.pageindicatorview.PageIndicatorView;
import com.melvolio.namajtime.R;

public final class ActivityRamadanDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is a nested binding rather than a view: the app bar child is found by id and wrapped
   * through AppBarBinding.bind, so its inner views are reached through this field.
   */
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

  private ActivityRamadanDetailsBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ActivityRamadanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRamadanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent, and bind
    // runs on that root; any attaching happens through addView.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_ramadan_details, parent, false);
    // Attaching needs a non-null parent; with a null one, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRamadanDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      // The app bar is looked up as a plain View because this step only checks that it exists;
      // AppBarBinding.bind then resolves the typed views inside it.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // From here on, the ids come from com.melvolio.salattime.R, whereas app_bar came from
      // com.melvolio.namajtime.R.
      id = com.melvolio.salattime.R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.pageIndicatorView_layout;
      LinearLayoutCompat pageIndicatorViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorViewLayout == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.pager_layout;
      ViewPager pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it is the same object getRoot returns; the cast requires
      // the layout's root to be a LinearLayoutCompat.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      return new ActivityRamadanDetailsBinding((LinearLayoutCompat) rootView, binding_appBar,
          pageIndicatorView, pageIndicatorViewLayout, pagerLayout, rootLayout);
    }
    // id was last set by the lookup that failed, so a missing pager_layout, for example, produces
    // a message naming the pager_layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
