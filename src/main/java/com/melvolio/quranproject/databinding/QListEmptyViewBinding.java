/*
 * Binds a layout whose LinearLayout root serves as the layoutEmpty container and holds two text
 * views. The inflate overloads build the view tree and pass its root to bind. bind takes the root
 * as the container, then looks up the message and text views in that order. It returns a binding
 * only when both are found and otherwise throws a NullPointerException naming the first missing
 * resource.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class QListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView tvNoBookmarkMessage;

  @NonNull
  public final TextView tvNoBookmarkText;

  private QListEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutEmpty,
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
  public static QListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's declared layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the LinearLayout root, which bind casts directly.
    View root = inflater.inflate(R.layout.q_list_empty_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QListEmptyViewBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, so this cast throws ClassCastException before either text
    // view is searched for.
    LinearLayout layoutEmpty = (LinearLayout) rootView;

    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order sets what is reported. If both text views are absent, the exception names
    // tvNoBookmarkMessage, since its lookup fails first.
    missingId: {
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

      return new QListEmptyViewBinding((LinearLayout) rootView, layoutEmpty, tvNoBookmarkMessage,
          tvNoBookmarkText);
    }
    // id is the failed lookup's id, because each break directly follows that id's assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
