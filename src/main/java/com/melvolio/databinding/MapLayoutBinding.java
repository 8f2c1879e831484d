/*
 * Holds typed references to the views of the map_layout tree, whose top view is a
 * NestedScrollView. The tree has four sections with matching layout, text and plain View entries,
 * plus one RecyclerView. The inflate overloads build the tree and pass it to bind, which resolves
 * thirteen ids in field order: layouts, then the list, then texts, then views. The object is
 * constructed only after every lookup succeeds, so all fields are non-null once an instance
 * exists. The first id found absent is reported by its resource name through a
 * NullPointerException.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class MapLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the top view to be a NestedScrollView and casts it on
   * success.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutArafaMap;

  @NonNull
  public final LinearLayout layoutHajjPhoto;

  @NonNull
  public final LinearLayout layoutHajjWeek;

  @NonNull
  public final LinearLayout layoutMinaMap;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BanglaTextView tvArafaMap;

  @NonNull
  public final BanglaTextView tvHajjPhoto;

  @NonNull
  public final BanglaTextView tvHajjWeek;

  @NonNull
  public final BanglaTextView tvMinaMap;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup; only an absent
   * id makes it fail.
   */
  @NonNull
  public final View viewArafaMap;

  @NonNull
  public final View viewHajjPhoto;

  @NonNull
  public final View viewHajjWeek;

  @NonNull
  public final View viewMinaMap;

  private MapLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutArafaMap, @NonNull LinearLayout layoutHajjPhoto,
      @NonNull LinearLayout layoutHajjWeek, @NonNull LinearLayout layoutMinaMap,
      @NonNull RecyclerView recyclerView, @NonNull BanglaTextView tvArafaMap,
      @NonNull BanglaTextView tvHajjPhoto, @NonNull BanglaTextView tvHajjWeek,
      @NonNull BanglaTextView tvMinaMap, @NonNull View viewArafaMap, @NonNull View viewHajjPhoto,
      @NonNull View viewHajjWeek, @NonNull View viewMinaMap) {
    this.rootView = rootView;
    this.layoutArafaMap = layoutArafaMap;
    this.layoutHajjPhoto = layoutHajjPhoto;
    this.layoutHajjWeek = layoutHajjWeek;
    this.layoutMinaMap = layoutMinaMap;
    this.recyclerView = recyclerView;
    this.tvArafaMap = tvArafaMap;
    this.tvHajjPhoto = tvHajjPhoto;
    this.tvHajjWeek = tvHajjWeek;
    this.tvMinaMap = tvMinaMap;
    this.viewArafaMap = viewArafaMap;
    this.viewHajjPhoto = viewHajjPhoto;
    this.viewHajjWeek = viewHajjWeek;
    this.viewMinaMap = viewMinaMap;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the scroll view is left detached and its layout params do not
    // come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater pick layout params for the parent's type;
    // attachment is done below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutArafaMap;
      // If a view with this id exists but is not a LinearLayout, assigning it throws
      // ClassCastException instead of breaking out with a missing-view message.
      LinearLayout layoutArafaMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutArafaMap == null) {
        break missingId;
      }

      id = R.id.layoutHajjPhoto;
      LinearLayout layoutHajjPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutHajjPhoto == null) {
        break missingId;
      }

      id = R.id.layoutHajjWeek;
      LinearLayout layoutHajjWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutHajjWeek == null) {
        break missingId;
      }

      id = R.id.layoutMinaMap;
      LinearLayout layoutMinaMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinaMap == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The list is only located here; nothing in this class sets an adapter or a layout manager
      // on it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvArafaMap;
      BanglaTextView tvArafaMap = ViewBindings.findChildViewById(rootView, id);
      if (tvArafaMap == null) {
        break missingId;
      }

      id = R.id.tvHajjPhoto;
      BanglaTextView tvHajjPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvHajjPhoto == null) {
        break missingId;
      }

      id = R.id.tvHajjWeek;
      BanglaTextView tvHajjWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvHajjWeek == null) {
        break missingId;
      }

      id = R.id.tvMinaMap;
      BanglaTextView tvMinaMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMinaMap == null) {
        break missingId;
      }

      id = R.id.viewArafaMap;
      // Unlike the typed lookups above, this one cannot fail on type, since every view is a View.
      View viewArafaMap = ViewBindings.findChildViewById(rootView, id);
      if (viewArafaMap == null) {
        break missingId;
      }

      id = R.id.viewHajjPhoto;
      View viewHajjPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewHajjPhoto == null) {
        break missingId;
      }

      id = R.id.viewHajjWeek;
      View viewHajjWeek = ViewBindings.findChildViewById(rootView, id);
      if (viewHajjWeek == null) {
        break missingId;
      }

      id = R.id.viewMinaMap;
      View viewMinaMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMinaMap == null) {
        break missingId;
      }

      // The cast needs the top view to be a NestedScrollView; a different root type throws
      // ClassCastException even after all thirteen lookups succeed.
      return new MapLayoutBinding((NestedScrollView) rootView, layoutArafaMap, layoutHajjPhoto,
          layoutHajjWeek, layoutMinaMap, recyclerView, tvArafaMap, tvHajjPhoto, tvHajjWeek,
          tvMinaMap, viewArafaMap, viewHajjPhoto, viewHajjWeek, viewMinaMap);
    }
    // Reached only through a break, so id is the failed lookup; if every layout and the list are
    // found but tvArafaMap is not, the message ends with its package:id/tvArafaMap name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
