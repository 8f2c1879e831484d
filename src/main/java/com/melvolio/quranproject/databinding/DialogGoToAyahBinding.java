/*
 * Binds the dialog_go_to_ayah layout to typed fields. Either inflate overload inflates the layout
 * and passes its root to bind, which looks up nine child views by id and builds the object only
 * when all of them are found. Callers then reach the root through getRoot and each child through a
 * public final field. A missing child ends in a NullPointerException that names it, and a wrongly
 * typed view ends in a ClassCastException, so the layout and this class must agree on ids and view
 * types.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaButton;
import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class DialogGoToAyahBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is set once in the constructor and is non-null, because bind constructs
   * only after all lookups succeed.
   */
  @NonNull
  public final BanglaButton confirmButton;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final RecyclerView endingRecyclerView;

  @NonNull
  public final BanglaTextView fromAyahText;

  @NonNull
  public final LinearLayout recyclerViewContainer;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final RecyclerView startingRecyclerView;

  @NonNull
  public final BanglaTextView toAyahText;

  /**
   * Private, so instances come only from bind, which has already checked each argument against the
   * layout.
   */
  private DialogGoToAyahBinding(@NonNull RelativeLayout rootView,
      @NonNull BanglaButton confirmButton, @NonNull LinearLayout endLayout,
      @NonNull RecyclerView endingRecyclerView, @NonNull BanglaTextView fromAyahText,
      @NonNull LinearLayout recyclerViewContainer, @NonNull EditText searchBar,
      @NonNull LinearLayout startLayout, @NonNull RecyclerView startingRecyclerView,
      @NonNull BanglaTextView toAyahText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.endLayout = endLayout;
    this.endingRecyclerView = endingRecyclerView;
    this.fromAyahText = fromAyahText;
    this.recyclerViewContainer = recyclerViewContainer;
    this.searchBar = searchBar;
    this.startLayout = startLayout;
    this.startingRecyclerView = startingRecyclerView;
    this.toAyahText = toAyahText;
  }

  /**
   * Narrows the return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static DialogGoToAyahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoToAyahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params, so addView below is the one
    // place the tree is attached; attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_go_to_ayah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoToAyahBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.confirmButton;
      // The typed assignment throws ClassCastException if the view with this id is not a
      // BanglaButton.
      BanglaButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.end_layout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.endingRecyclerView;
      RecyclerView endingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (endingRecyclerView == null) {
        break missingId;
      }

      id = R.id.fromAyahText;
      BanglaTextView fromAyahText = ViewBindings.findChildViewById(rootView, id);
      if (fromAyahText == null) {
        break missingId;
      }

      id = R.id.recyclerViewContainer;
      LinearLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.startingRecyclerView;
      RecyclerView startingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (startingRecyclerView == null) {
        break missingId;
      }

      id = R.id.toAyahText;
      BanglaTextView toAyahText = ViewBindings.findChildViewById(rootView, id);
      if (toAyahText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's top element is a RelativeLayout.
      return new DialogGoToAyahBinding((RelativeLayout) rootView, confirmButton, endLayout,
          endingRecyclerView, fromAyahText, recyclerViewContainer, searchBar, startLayout,
          startingRecyclerView, toAyahText);
    }
    // getResourceName gives the id's package:type/entry name; for example, a layout holding
    // confirmButton but lacking end_layout stops at the second check, so the message names
    // end_layout and the seven later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
