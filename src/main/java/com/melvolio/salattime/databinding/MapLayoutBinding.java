/*
 * Binds the map_layout tree, a NestedScrollView root that exposes four LinearLayouts, four
 * BanglaTextViews, four plain Views and one RecyclerView. inflate creates the tree and passes it
 * to bind, which looks up all thirteen children by id in field order and throws on the first one
 * absent. The constructor is called only after every lookup succeeds, so either every field is set
 * or no binding is returned. The four plain View fields are typed as View, so bind checks only
 * that they are present, not their class.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class MapLayoutBinding implements ViewBinding {
  /**
   * Top of the layout. The final cast in bind requires the root element to be a NestedScrollView.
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

  @NonNull
  public final View viewArafaMap;

  @NonNull
  public final View viewHajjPhoto;

  @NonNull
  public final View viewHajjWeek;

  @NonNull
  public final View viewMinaMap;

  /**
   * Receives the root and thirteen children in the same order bind finds them. It stores them
   * without checks and relies on bind for non-null values.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters. Attaching, when requested, happens
    // through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If the layout lacks tvHajjWeek, the first seven succeed, id
      // becomes R.id.tvHajjWeek, the block breaks there, and the last five views are never
      // searched.
      id = R.id.layoutArafaMap;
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

      // Only this lookup uses com.melvolio.namajtime.R. The layout's RecyclerView must carry that
      // package's id value, or binding fails here.
      id = com.melvolio.namajtime.R.id.recyclerView;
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

      // Any view class carrying these ids is accepted, because the four targets are declared as
      // View. Only an absent id breaks out.
      id = R.id.viewArafaMap;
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

      // The cast comes after all thirteen lookups, so a wrong root type shows up as
      // ClassCastException only once every child has been found.
      return new MapLayoutBinding((NestedScrollView) rootView, layoutArafaMap, layoutHajjPhoto,
          layoutHajjWeek, layoutMinaMap, recyclerView, tvArafaMap, tvHajjPhoto, tvHajjWeek,
          tvMinaMap, viewArafaMap, viewHajjPhoto, viewHajjWeek, viewMinaMap);
    }
    // For a missing recyclerView, id holds the value taken from com.melvolio.namajtime.R, and
    // getResourceName looks that value up in the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
