/*
 * Holds typed references into the time_list_group layout. The inflate overloads build the tree,
 * and bind checks that the header TextView exists before returning the holder.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class TimeListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lblList;

  @NonNull
  public final TextView lblListHeader;

  private TimeListGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lblList,
      @NonNull TextView lblListHeader) {
    this.rootView = rootView;
    this.lblList = lblList;
    this.lblListHeader = lblListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached by addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.time_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeListGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // lblList is the root view itself, cast rather than looked up. So lblList and getRoot()
      // return the same object, and no missing-id check applies to it.
      LinearLayout lblList = (LinearLayout) rootView;

      id = R.id.lblListHeader;
      // Only lblListHeader is searched for; if it is absent, id already holds its resource id for
      // the error below.
      TextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      return new TimeListGroupBinding((LinearLayout) rootView, lblList, lblListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
