/*
 * Wraps the q_activity_list layout: a RelativeLayout root containing a FrameLayout and a
 * RecyclerView, both found by id in bind. The root is also exposed as parentLayout, so getRoot and
 * parentLayout return the same object. bind throws NullPointerException naming the first id it
 * cannot find, and the inflate overloads only build the tree and pass it on.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class QActivityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout noticeViewContainer;

  /**
   * Same object as rootView, set in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private QActivityListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout noticeViewContainer, @NonNull RelativeLayout parentLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noticeViewContainer = noticeViewContainer;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false, so the explicit addView below is the only way the view gets
    // attached.
    View root = inflater.inflate(R.layout.q_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QActivityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.noticeViewContainer;
      FrameLayout noticeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (noticeViewContainer == null) {
        break missingId;
      }

      // The root is reused instead of looked up, since findChildViewById does not match the view
      // it is called on. id is left unchanged because no lookup can fail at this step.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new QActivityListBinding((RelativeLayout) rootView, noticeViewContainer, parentLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
