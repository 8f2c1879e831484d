/*
 * Gives typed access to the m_activity_main layout's app bar and grid. inflate builds the tree and
 * passes its root to bind. bind finds the app bar and wraps it in MAppBarBinding, then finds the
 * grid. It throws with the resource name of the first id that is missing.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;

public final class MActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses MAppBarBinding rather than the chapter or new app bar bindings, so the layout's app bar
   * must match what that binding looks up.
   */
  @NonNull
  public final MAppBarBinding appBar;

  @NonNull
  public final GridView gridView;

  private MActivityMainBinding(@NonNull LinearLayout rootView, @NonNull MAppBarBinding appBar,
      @NonNull GridView gridView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.m_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityMainBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      View appBar;
      id = R.id.app_bar;
      appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // This nested bind can throw for the app bar's inner views before gridView is looked up.
      MAppBarBinding binding_appBar = MAppBarBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new MActivityMainBinding((LinearLayout) rootView, binding_appBar, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
