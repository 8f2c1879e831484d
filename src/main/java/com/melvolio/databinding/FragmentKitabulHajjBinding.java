/*
 * Holds the views of the Kitabul Hajj page layout: a ViewPager, the layout around the page
 * indicator, the indicator itself, and the root. inflate creates the tree and always passes it to
 * bind. bind checks the three views in that order and stops at the first one that is absent,
 * throwing a NullPointerException with that view's resource name.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.melvolio.R;
import com.melvolio.core_module.library.pageindicatorview.PageIndicatorView;

/**
 * Binds R.layout.fragment_kitabul_hajj; each field is one view of that layout.
 */
public final class FragmentKitabulHajjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pagerLayout;
  @NonNull
  public final LinearLayoutCompat pageIndicatorViewLayout;
  @NonNull
  public final PageIndicatorView pageIndicatorView;
  @NonNull
  public final LinearLayout rootLayout;

  private FragmentKitabulHajjBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pagerLayout, @NonNull LinearLayoutCompat pageIndicatorViewLayout, @NonNull PageIndicatorView pageIndicatorView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.pagerLayout = pagerLayout;
    this.pageIndicatorViewLayout = pageIndicatorViewLayout;
    this.pageIndicatorView = pageIndicatorView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitabulHajjBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitabulHajjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kitabul_hajj, parent, false);
    // Attaching is done here rather than by the inflater. A null parent with attachToParent true
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitabulHajjBinding bind(@NonNull View rootView) {
    int id = 0;
    // Leaving this labelled block by break is the only path to the exception below; the normal
    // path returns from inside the block.
    missingId: {
      id = R.id.pagerLayout;
      ViewPager pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }
      id = R.id.pageIndicatorViewLayout;
      LinearLayoutCompat pageIndicatorViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorViewLayout == null) {
        break missingId;
      }
      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }
      // rootLayout and rootView are the same object. The cast throws ClassCastException when the
      // layout's root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new FragmentKitabulHajjBinding((LinearLayout) rootView, pagerLayout, pageIndicatorViewLayout, pageIndicatorView, rootLayout);
    }
    // getResourceName gives the full "package:id/name" form, for example the pagerLayout id when
    // the pager is missing. An id the resources do not know would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
