/*
 * Wraps the fragment_sura_list layout, exposing its progress bar and fast-scroll sura list as
 * fields. Inflation and binding are split: inflate creates the tree, optionally adds it to a
 * parent, and bind checks that each required child exists before building the object. bind can be
 * called directly on an already inflated root.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.quranproject.R;

public final class FragmentSuraListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarSura;

  @NonNull
  public final FastScrollRecyclerView suraRecyclerView;

  private FragmentSuraListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarSura,
      @NonNull FastScrollRecyclerView suraRecyclerView) {
    this.rootView = rootView;
    this.progressBarSura = progressBarSura;
    this.suraRecyclerView = suraRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuraListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. The root's layout_* attributes are dropped because there is no
    // parent to interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing false gives correct layout params without
    // attaching twice. The explicit addView then does the attaching when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sura_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuraListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.progressBarSura;
      // Lookups run in this order, so when both children are absent the exception names
      // progressBarSura, the first one checked.
      ProgressBar progressBarSura = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSura == null) {
        break missingId;
      }

      id = R.id.suraRecyclerView;
      FastScrollRecyclerView suraRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suraRecyclerView == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new FragmentSuraListBinding((ConstraintLayout) rootView, progressBarSura,
          suraRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
