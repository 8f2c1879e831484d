/*
 * Binds the layout_verse layout: a LinearLayout root with one BanglaTextView child, tvVerse.
 * inflate builds the tree and calls bind, which finds tvVerse by id or throws a
 * NullPointerException naming that id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutVerseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaTextView tvVerse;

  private LayoutVerseBinding(@NonNull LinearLayout rootView, @NonNull BanglaTextView tvVerse) {
    this.rootView = rootView;
    this.tvVerse = tvVerse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the LinearLayout itself. It is attached below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerseBinding bind(@NonNull View rootView) {
    // Set before the lookup so that the code after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.tvVerse;
      // The search covers only the views below the root, so a root view carrying the tvVerse id
      // would not be found.
      BanglaTextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      // The root is cast only after tvVerse is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutVerseBinding((LinearLayout) rootView, tvVerse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
