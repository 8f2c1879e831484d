/*
 * Binds a bottom-dialog selection layout: a LinearLayout root holding a title, a separator view
 * and a RecyclerView. inflate creates the tree and passes its root to bind. bind treats the root
 * itself as layoutMain, then finds the three descendants by id in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

/**
 * A view binding class for the views in layout file {@code layout_bottom_dialog_selection.xml}
 */
public final class LayoutBottomDialogSelectionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate descendant.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Typed as a plain View, so any view class carrying that id satisfies bind.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDialogSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards makes bind receive the
    // layout root, not the parent, in both branches.
    View root = inflater.inflate(R.layout.layout_bottom_dialog_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDialogSelectionBinding bind(@NonNull View rootView) {
    // The cast runs before the lookups, so a non-LinearLayout root fails with ClassCastException
    // even when all children exist.
    LinearLayout layoutMain = (LinearLayout) rootView;

    int id;
    // Order is recyclerView, tvTitle, viewSeparator; with tvTitle and viewSeparator both absent,
    // the message names tvTitle.
    missingId: {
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

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new LayoutBottomDialogSelectionBinding((LinearLayout) rootView, layoutMain,
          recyclerView, tvTitle, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
