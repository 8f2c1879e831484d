/*
 * Binds the allalarmactivity layout, a LinearLayout that contains a ListView carrying the
 * platform's own list id. Both inflate overloads inflate the layout and forward the root to bind.
 * bind looks that list up and wraps it with the root, or throws naming the id if the list is
 * absent.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class AllalarmactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by android.R.id.list rather than an app id, so the layout's list must use that
   * platform id to bind.
   */
  @NonNull
  public final ListView list;

  private AllalarmactivityBinding(@NonNull LinearLayout rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllalarmactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllalarmactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment happens separately below.
    View root = inflater.inflate(R.layout.allalarmactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllalarmactivityBinding bind(@NonNull View rootView) {
    int id;
    // If the list is not found, control leaves the block with id still set to the platform list
    // id.
    missingId: {
      // This is a framework resource id, so the error path reports a name in the android package
      // rather than in this app's package.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AllalarmactivityBinding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
