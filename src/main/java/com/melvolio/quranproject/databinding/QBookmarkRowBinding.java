/*
 * Binds a bookmark row layout to typed fields. The inflate overloads build the view tree from the
 * layout resource and hand its root to bind, which uses the root itself as the container and looks
 * up the one required text view beneath it. A binding is returned only when that child is found;
 * otherwise bind throws a NullPointerException naming the missing resource.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class QBookmarkRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the very same RelativeLayout object as rootView, because bind casts the root view
   * for both fields.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final BanglaTextViewQuran tvBookmark;

  private QBookmarkRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mainContainer,
      @NonNull BanglaTextViewQuran tvBookmark) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.tvBookmark = tvBookmark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QBookmarkRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QBookmarkRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, but attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.q_bookmark_row, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QBookmarkRowBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout, or this cast throws ClassCastException before any child
    // is looked up.
    RelativeLayout mainContainer = (RelativeLayout) rootView;

    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvBookmark;
      BanglaTextViewQuran tvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmark == null) {
        break missingId;
      }

      return new QBookmarkRowBinding((RelativeLayout) rootView, mainContainer, tvBookmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
