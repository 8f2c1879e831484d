/*
 * Binds the Ramadan details screen's layout, which has an app bar, a ViewPager and a page
 * indicator inside its own container, into typed fields. inflate creates the tree and bind
 * resolves each ID under the root. If any ID is missing, bind throws with that ID's name instead
 * of building a partial binding.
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

public final class ActivityRamadanDetailsBinding implements ViewBinding {
  /**
   * The LinearLayoutCompat root. rootLayout holds this same object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Binding of the included app bar rather than its view.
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

  /**
   * Shortcut that inflates with no parent and attaches nothing.
   */
  @NonNull
  public static ActivityRamadanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRamadanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by addView, not by the inflater, so bind gets the layout root. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_ramadan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRamadanDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that fails breaks out with id still set to that ID.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Binding the included app bar checks its own children and can throw before the indicator
      // lookups run.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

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

      // The root is the view with this ID, and it is cast rather than looked up among its
      // children.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      // Only reached once all four lookups have succeeded.
      return new ActivityRamadanDetailsBinding((LinearLayoutCompat) rootView, binding_appBar,
          pageIndicatorView, pageIndicatorViewLayout, pagerLayout, rootLayout);
    }
    // Resolves the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
