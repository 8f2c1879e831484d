/*
 * Holds typed references to the views of the tasbih_history_layout layout: a LinearLayoutCompat
 * root, three TextViews (count, date and serialNo) and seven divider Views. inflate builds the
 * layout and passes its root to bind, or bind can be called on a view inflated elsewhere. bind
 * looks up all ten children by id, in a fixed order, and throws at the first one absent. The root
 * is cast only in the final constructor call, after every lookup has passed.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class TasbihHistoryLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It has no public alias field.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  /**
   * The divider fields are plain View, so any view type carrying the matching id passes the
   * lookup. Only left 1, 4 and 5, top 1, 4 and 5, and right are bound.
   */
  @NonNull
  public final View dividerLeft1;

  @NonNull
  public final View dividerLeft4;

  @NonNull
  public final View dividerLeft5;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final View dividerTop1;

  @NonNull
  public final View dividerTop4;

  @NonNull
  public final View dividerTop5;

  @NonNull
  public final TextView serialNo;

  /**
   * Private, so only bind builds an instance, and it does so after all ten lookups have returned
   * non-null.
   */
  private TasbihHistoryLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView count,
      @NonNull TextView date, @NonNull View dividerLeft1, @NonNull View dividerLeft4,
      @NonNull View dividerLeft5, @NonNull View dividerRight, @NonNull View dividerTop1,
      @NonNull View dividerTop4, @NonNull View dividerTop5, @NonNull TextView serialNo) {
    this.rootView = rootView;
    this.count = count;
    this.date = date;
    this.dividerLeft1 = dividerLeft1;
    this.dividerLeft4 = dividerLeft4;
    this.dividerLeft5 = dividerLeft5;
    this.dividerRight = dividerRight;
    this.dividerTop1 = dividerTop1;
    this.dividerTop4 = dividerTop4;
    this.dividerTop5 = dividerTop5;
    this.serialNo = serialNo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TasbihHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root is detached and its layout_
    // attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasbihHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate hands back the LinearLayoutCompat root instead of
    // parent. The explicit addView then attaches it, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tasbih_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasbihHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block. A missing view breaks out with id still set to the id just searched, and
    // execution continues at the throw below.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Resource ids use snake_case while fields use camelCase. Here R.id.divider_left_1 fills
      // dividerLeft1, and a missing one is reported as divider_left_1.
      id = R.id.divider_left_1;
      View dividerLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft1 == null) {
        break missingId;
      }

      id = R.id.divider_left_4;
      View dividerLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft4 == null) {
        break missingId;
      }

      id = R.id.divider_left_5;
      View dividerLeft5 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft5 == null) {
        break missingId;
      }

      id = R.id.divider_right;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.divider_top_1;
      View dividerTop1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop1 == null) {
        break missingId;
      }

      id = R.id.divider_top_4;
      View dividerTop4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop4 == null) {
        break missingId;
      }

      // The last divider checked. If both divider_top_5 and serialNo are absent, only
      // divider_top_5 is reported, because lookups stop at the first failure.
      id = R.id.divider_top_5;
      View dividerTop5 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop5 == null) {
        break missingId;
      }

      id = R.id.serialNo;
      TextView serialNo = ViewBindings.findChildViewById(rootView, id);
      if (serialNo == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a LinearLayoutCompat throws
      // ClassCastException rather than the missing-view exception.
      return new TasbihHistoryLayoutBinding((LinearLayoutCompat) rootView, count, date, dividerLeft1,
          dividerLeft4, dividerLeft5, dividerRight, dividerTop1, dividerTop4, dividerTop5, serialNo);
    }
    // Converts the failed id to a name of the form package:id/entry, for example ending in
    // id/divider_left_4, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
