/*
 * Wraps the activity_learn_salat layout in typed fields for its views. Both inflate overloads
 * build the tree and pass it to bind. bind looks up the app bar, notice card and header includes
 * and then the RecyclerView, in that fixed order, and wraps each include in its own binding.
 * rootLayout and the private root are the same LinearLayout. The first lookup that returns null
 * ends bind with a NullPointerException naming that id.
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

public final class ActivityLearnSalatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LayoutCardNoticeBinding layoutHomeInfo;

  @NonNull
  public final LearnSalatHeaderBinding learnSalatHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  private ActivityLearnSalatBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LayoutCardNoticeBinding layoutHomeInfo,
      @NonNull LearnSalatHeaderBinding learnSalatHeader, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutHomeInfo = layoutHomeInfo;
    this.learnSalatHeader = learnSalatHeader;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnSalatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnSalatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes layout parameters; attaching happens
    // through the addView below.
    View root = inflater.inflate(R.layout.activity_learn_salat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnSalatBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; a missing view leaves the block to report it.
    int id;
    // Example: if app_bar is not found, the first if fails while id still holds R.id.app_bar.
    // Control then leaves the block, the throw reports app_bar, and no later view is checked.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar != null) {
        AppBarBinding binding_appBar = AppBarBinding.bind(appBar);
        id = R.id.layoutHomeInfo;
        View layoutHomeInfo = ViewBindings.findChildViewById(rootView, id);
        if (layoutHomeInfo != null) {
          LayoutCardNoticeBinding binding_layoutHomeInfo = LayoutCardNoticeBinding.bind(layoutHomeInfo);
          id = R.id.learnSalatHeader;
          View learnSalatHeader = ViewBindings.findChildViewById(rootView, id);
          if (learnSalatHeader != null) {
            LearnSalatHeaderBinding binding_learnSalatHeader = LearnSalatHeaderBinding.bind(learnSalatHeader);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
              break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new ActivityLearnSalatBinding((LinearLayout) rootView, binding_appBar,
                binding_layoutHomeInfo, binding_learnSalatHeader, recyclerView, rootLayout);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
