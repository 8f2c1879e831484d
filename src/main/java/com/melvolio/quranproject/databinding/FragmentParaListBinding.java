/*
 * Binds the fragment_para_list layout, a ConstraintLayout root with a ListView and a ProgressBar
 * that are both required. The inflate methods end in bind, which throws if either child is absent.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class FragmentParaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView paraListView;

  @NonNull
  public final ProgressBar progressBarPara;

  private FragmentParaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView paraListView, @NonNull ProgressBar progressBarPara) {
    this.rootView = rootView;
    this.paraListView = paraListView;
    this.progressBarPara = progressBarPara;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_para_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParaListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups in fixed order; the first one that returns null leaves its ID in id for the
    // message below.
    missingId: {
      id = R.id.paraListView;
      ListView paraListView = ViewBindings.findChildViewById(rootView, id);
      if (paraListView == null) {
        break missingId;
      }

      id = R.id.progressBarPara;
      ProgressBar progressBarPara = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPara == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after
      // both lookups succeed.
      return new FragmentParaListBinding((ConstraintLayout) rootView, paraListView,
          progressBarPara);
    }
    // Resolves the numeric ID to its resource name, for example one ending in id/progressBarPara
    // when only the progress bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
