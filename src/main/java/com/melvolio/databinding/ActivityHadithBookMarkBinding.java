/*
 * Binds the activity_hadith_book_mark layout: an app bar binding, a RecyclerView and a TextView
 * under a ConstraintLayout root. inflate inflates the layout and passes its root to bind. bind
 * searches the three ids in order and wraps the app bar with AppBarBinding.bind. If an id is
 * missing, bind throws a NullPointerException naming it; otherwise it casts the root and builds
 * the instance.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class ActivityHadithBookMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RecyclerView bookmarkList;

  @NonNull
  public final TextView bookmarkNotFoundText;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ActivityHadithBookMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull RecyclerView bookmarkList,
      @NonNull TextView bookmarkNotFoundText, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bookmarkList = bookmarkList;
    this.bookmarkNotFoundText = bookmarkNotFoundText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHadithBookMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root whose layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHadithBookMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hadith_book_mark, parent, false);
    // Requires a non-null parent when the flag is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHadithBookMarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // The field name differs from the id bookmark_list, so look up the id, not the field name,
      // when changing the layout.
      id = R.id.bookmark_list;
      RecyclerView bookmarkList = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkList == null) {
        break missingId;
      }

      // A missing bookmark_notFoundText is reported only after app_bar and bookmark_list have both
      // been found.
      id = R.id.bookmark_notFoundText;
      TextView bookmarkNotFoundText = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkNotFoundText == null) {
        break missingId;
      }

      // Unlike the other bindings, this cast comes after every lookup. A root that is not a
      // ConstraintLayout therefore fails with a ClassCastException only when all three views
      // exist.
      ConstraintLayout rootLayout2 = (ConstraintLayout) rootView;

      return new ActivityHadithBookMarkBinding((ConstraintLayout) rootView, binding_appBar,
          bookmarkList, bookmarkNotFoundText, rootLayout2);
    }
    // id here is whichever of the three ids was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
