/*
 * Wraps the list empty-view layout: a LinearLayout root, also exposed as layoutEmpty, and two text
 * views. inflate loads the layout and passes the root to bind. bind looks up both text views in
 * order and throws NullPointerException naming the first one missing, or builds the holder through
 * the private constructor.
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

public final class ListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the cast root.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView tvNoBookmarkMessage;

  @NonNull
  public final TextView tvNoBookmarkText;

  private ListEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutEmpty,
      @NonNull TextView tvNoBookmarkMessage, @NonNull TextView tvNoBookmarkText) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.tvNoBookmarkMessage = tvNoBookmarkMessage;
    this.tvNoBookmarkText = tvNoBookmarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The root is added by hand below, so bind always gets
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast without a lookup, so it cannot leave the block. A root of another type throws
      // ClassCastException.
      LinearLayout layoutEmpty = (LinearLayout) rootView;

      // If both text views are missing, the message names tvNoBookmarkMessage, because it is
      // checked first.
      id = R.id.tvNoBookmarkMessage;
      TextView tvNoBookmarkMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBookmarkMessage == null) {
        break missingId;
      }

      id = R.id.tvNoBookmarkText;
      TextView tvNoBookmarkText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBookmarkText == null) {
        break missingId;
      }

      return new ListEmptyViewBinding((LinearLayout) rootView, layoutEmpty, tvNoBookmarkMessage,
          tvNoBookmarkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
