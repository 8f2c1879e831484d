/*
 * Binds the empty list view: a LinearLayout root with two text views, tvNoBookmarkMessage and
 * tvNoBookmarkText. The inflate methods build the tree and call bind. bind takes the root itself
 * as layoutEmpty, then finds each text view by id, and throws with the missing id's name if either
 * is absent.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class ListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // attachToParent with a null parent would fail at addView, so a caller that attaches must pass
    // the container it wants.
    View root = inflater.inflate(R.layout.list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // layoutEmpty is the root, so it is cast rather than searched for. id stays unset at this
      // step because the cast can never break out of the block.
      LinearLayout layoutEmpty = (LinearLayout) rootView;

      // If both text views are missing, only tvNoBookmarkMessage is named, as it is looked up
      // first.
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
