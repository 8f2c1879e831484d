/*
 * Binds the bottom dialog selection layout, whose LinearLayout root holds a RecyclerView, a
 * BanglaTextView title and a separator view. inflate creates the tree and passes its root to bind.
 * bind checks the three children by id in order and throws a NullPointerException naming the first
 * one missing; otherwise the private constructor keeps all of them. The root also serves as
 * layoutMain.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

public final class LayoutBottomDialogSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BanglaTextView tvTitle;

  @NonNull
  public final View viewSeparator;

  private LayoutBottomDialogSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMain, @NonNull RecyclerView recyclerView,
      @NonNull BanglaTextView tvTitle, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDialogSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so attaching is never attempted and the null-parent case in the next method
    // cannot arise.
    return inflate(inflater, null, false);
  }

  /**
   * The layout id comes from com.melvolio.salattime.R while most view ids come from
   * com.melvolio.namajtime.R; both classes must agree on these resources. Adding to a null parent with
   * attachToParent true throws.
   */
  @NonNull
  public static LayoutBottomDialogSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.melvolio.salattime.R.layout.layout_bottom_dialog_selection, parent, false);
    if (attachToParent) {
      // Attaches only after inflating; a bind failure below leaves root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDialogSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, for the error below.
    int id;
    missingId: {
      // Cast before any id is set; a root that isn't a LinearLayout throws ClassCastException
      // here, before any lookup.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // recyclerView is checked first, so if it and tvTitle are both absent the message names
      // recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This id is taken from com.melvolio.salattime.R, unlike the two above.
      id = com.melvolio.salattime.R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new LayoutBottomDialogSelectionBinding((LinearLayout) rootView, layoutMain,
          recyclerView, tvTitle, viewSeparator);
    }
    // id holds the first id that failed; its name is resolved through the view's resources for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
