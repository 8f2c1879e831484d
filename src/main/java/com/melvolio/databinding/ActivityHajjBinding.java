/*
 * Turns an inflated activity_hajj tree into typed references. inflate builds the tree and hands
 * its root to bind, which looks up four views by id in a fixed order, wraps the three included
 * layouts in their own binding classes and passes everything to the private constructor. A missing
 * view stops the lookup and ends in an exception that names its id, so a returned binding has
 * every field set.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.R;

/**
 * Binds R.layout.activity_hajj; each field is one view of that layout.
 */
public final class ActivityHajjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;
  @NonNull
  public final LayoutCardNoticeBinding layoutHomeInfo;
  @NonNull
  public final HajjHeaderBinding hajjHeader;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Only bind calls this, and rootView and rootLayout receive the same LinearLayout object.
   */
  private ActivityHajjBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar, @NonNull LayoutCardNoticeBinding layoutHomeInfo, @NonNull HajjHeaderBinding hajjHeader, @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutHomeInfo = layoutHomeInfo;
    this.hajjHeader = hajjHeader;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHajjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHajjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters without adding
    // the view. The add happens on the next line only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_hajj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHajjBinding bind(@NonNull View rootView) {
    // The 0 is never read, because each lookup sets id before it can break out.
    int id = 0;
    missingId: {
      id = R.id.app_bar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBarView);
      id = R.id.layoutHomeInfo;
      View layoutHomeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeInfoView == null) {
        break missingId;
      }
      LayoutCardNoticeBinding binding_layoutHomeInfo = LayoutCardNoticeBinding.bind(layoutHomeInfoView);
      id = R.id.hajjHeader;
      View hajjHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (hajjHeaderView == null) {
        break missingId;
      }
      HajjHeaderBinding binding_hajjHeader = HajjHeaderBinding.bind(hajjHeaderView);
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root itself is the rootLayout view, so a root that is not a LinearLayout fails here
      // with a ClassCastException, after all four lookups pass.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new ActivityHajjBinding((LinearLayout) rootView, binding_appBar, binding_layoutHomeInfo, binding_hajjHeader, recyclerView, rootLayout);
    }
    // getResourceName turns the number into its resource name, for example the recyclerView id
    // when only the list is absent. With several views absent, the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
