/*
 * Wraps the inflated info layout in one holder. inflate builds the view tree and passes it to
 * bind. bind looks up the app bar, scroll view and text view by id, binds the app bar through its
 * own AppBarBinding, and creates the holder only when all three were found. A missing view ends in
 * a NullPointerException that names its id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.R;
import com.melvolio.core_module.BanglaTextView;
import com.melvolio.core_module.fastscroll.FastScrollScrollView;

/**
 * Binds R.layout.fragment_info; each field is one view of that layout.
 */
public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;
  @NonNull
  public final FastScrollScrollView scrollView;
  @NonNull
  public final BanglaTextView tvInfo;
  @NonNull
  public final LinearLayout rootLayout;

  private FragmentInfoBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar, @NonNull FastScrollScrollView scrollView, @NonNull BanglaTextView tvInfo, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.scrollView = scrollView;
    this.tvInfo = tvInfo;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same LinearLayout object as rootLayout, because bind fills both from the one
    // root view.
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params here.
    // The addView below does the attaching, which means parent must not be null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup. When a lookup fails and the block is left, the
    // message therefore names that view; a missing scrollView, for example, gives the full
    // resource name of R.id.scrollView.
    int id = 0;
    missingId: {
      id = R.id.app_bar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // The app bar is a nested layout, so its own binding class resolves its children. That
      // lookup can fail on its own before this method continues.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBarView);
      id = R.id.scrollView;
      FastScrollScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.tvInfo;
      BanglaTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new FragmentInfoBinding((LinearLayout) rootView, binding_appBar, scrollView, tvInfo, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
