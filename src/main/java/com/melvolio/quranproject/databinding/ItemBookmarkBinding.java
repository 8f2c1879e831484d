/*
 * Binds the item_bookmark row, a LinearLayout with a divider and two text views for para and sura.
 * The root itself is exposed a second time as rootLayout. inflate builds the row and passes it to
 * bind, which checks the three children in order and throws naming the first missing one.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class ItemBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final BanglaTextView paraTextView;

  /**
   * Not a child: bind sets this to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView suraTextView;

  private ItemBookmarkBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull BanglaTextView paraTextView, @NonNull LinearLayout rootLayout,
      @NonNull BanglaTextView suraTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.paraTextView = paraTextView;
    this.rootLayout = rootLayout;
    this.suraTextView = suraTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a row with no parent, so the root's layout_* attributes are ignored and the row is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the manual addView attaches when asked, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.divider;
      // A plain View type, so any view class under the divider id satisfies the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.paraTextView;
      BanglaTextView paraTextView = ViewBindings.findChildViewById(rootView, id);
      if (paraTextView == null) {
        break missingId;
      }

      // The root carries this id, so it is taken by cast instead of lookup. A non-LinearLayout
      // root throws ClassCastException here, before suraTextView is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.suraTextView;
      BanglaTextView suraTextView = ViewBindings.findChildViewById(rootView, id);
      if (suraTextView == null) {
        break missingId;
      }

      // rootView and rootLayout are passed as separate arguments but refer to one LinearLayout.
      return new ItemBookmarkBinding((LinearLayout) rootView, divider, paraTextView, rootLayout,
          suraTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
