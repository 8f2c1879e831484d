/*
 * Holds typed references to the views of the dua_book_mark_item_design layout, one final field per
 * required child. The inflate overloads build the tree and pass its root to bind. bind finds
 * sixteen children by id, one after another, then calls the private constructor. If any lookup
 * returns null, the remaining lookups are skipped and a NullPointerException names the absent id.
 * The root must be a ConstraintLayout, because bind casts it to that type when building the
 * instance.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class DuaBookMarkItemDesignBinding implements ViewBinding {
  /**
   * The ConstraintLayout root that getRoot returns; every other field refers to one of its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only the base View methods on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * The three image fields are found separately and may sit anywhere below the root, since each
   * lookup searches all descendants.
   */
  @NonNull
  public final ImageView imgBookMark;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relDua;

  @NonNull
  public final RelativeLayout relDuaFajilot;

  @NonNull
  public final RelativeLayout relFajilot;

  /**
   * The scroll container; the text views below are found by id from the root, not from inside this
   * view, so nesting changes in the layout do not affect the lookup.
   */
  @NonNull
  public final NestedScrollView scView;

  @NonNull
  public final BanglaTextView tvDuaFojilot;

  @NonNull
  public final BanglaTextView tvDuaFojilotName;

  /**
   * The tvPager text fields are each required; a layout missing any one of them fails bind rather
   * than leaving the field null.
   */
  @NonNull
  public final BanglaTextView tvPagerDua;

  @NonNull
  public final BanglaTextView tvPagerMeaning;

  @NonNull
  public final BanglaTextView tvPagerSource;

  @NonNull
  public final BanglaTextView tvPagerTitle;

  @NonNull
  public final BanglaTextView tvPagerTrans;

  /**
   * Private, so the only path to an instance is bind, which guarantees every argument is non-null.
   */
  private DuaBookMarkItemDesignBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgBookMark, @NonNull ImageView imgPlay, @NonNull ImageView imgShare,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relDua,
      @NonNull RelativeLayout relDuaFajilot, @NonNull RelativeLayout relFajilot,
      @NonNull NestedScrollView scView, @NonNull BanglaTextView tvDuaFojilot,
      @NonNull BanglaTextView tvDuaFojilotName, @NonNull BanglaTextView tvPagerDua,
      @NonNull BanglaTextView tvPagerMeaning, @NonNull BanglaTextView tvPagerSource,
      @NonNull BanglaTextView tvPagerTitle, @NonNull BanglaTextView tvPagerTrans) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgBookMark = imgBookMark;
    this.imgPlay = imgPlay;
    this.imgShare = imgShare;
    this.linearLayout = linearLayout;
    this.relDua = relDua;
    this.relDuaFajilot = relDuaFajilot;
    this.relFajilot = relFajilot;
    this.scView = scView;
    this.tvDuaFojilot = tvDuaFojilot;
    this.tvDuaFojilotName = tvDuaFojilotName;
    this.tvPagerDua = tvPagerDua;
    this.tvPagerMeaning = tvPagerMeaning;
    this.tvPagerSource = tvPagerSource;
    this.tvPagerTitle = tvPagerTitle;
    this.tvPagerTrans = tvPagerTrans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the root gets no container layout params and stays
   * detached.
   */
  @NonNull
  public static DuaBookMarkItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuaBookMarkItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent; the
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dua_book_mark_item_design, parent, false);
    // Adding the view here by hand gives the same attachment as inflating into the parent, but
    // keeps root pointing at the layout's own root; parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaBookMarkItemDesignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in declaration order, so when several views are absent, only the first one
      // in this sequence is reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgBookMark;
      ImageView imgBookMark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookMark == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.relDua;
      RelativeLayout relDua = ViewBindings.findChildViewById(rootView, id);
      if (relDua == null) {
        break missingId;
      }

      id = R.id.relDuaFajilot;
      RelativeLayout relDuaFajilot = ViewBindings.findChildViewById(rootView, id);
      if (relDuaFajilot == null) {
        break missingId;
      }

      id = R.id.relFajilot;
      RelativeLayout relFajilot = ViewBindings.findChildViewById(rootView, id);
      if (relFajilot == null) {
        break missingId;
      }

      id = R.id.scView;
      NestedScrollView scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.tv_dua_fojilot;
      BanglaTextView tvDuaFojilot = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaFojilot == null) {
        break missingId;
      }

      id = R.id.tv_dua_fojilot_name;
      BanglaTextView tvDuaFojilotName = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaFojilotName == null) {
        break missingId;
      }

      id = R.id.tvPagerDua;
      BanglaTextView tvPagerDua = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerDua == null) {
        break missingId;
      }

      id = R.id.tvPagerMeaning;
      BanglaTextView tvPagerMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerMeaning == null) {
        break missingId;
      }

      id = R.id.tvPagerSource;
      BanglaTextView tvPagerSource = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerSource == null) {
        break missingId;
      }

      id = R.id.tvPagerTitle;
      BanglaTextView tvPagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerTitle == null) {
        break missingId;
      }

      id = R.id.tvPagerTrans;
      BanglaTextView tvPagerTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerTrans == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DuaBookMarkItemDesignBinding((ConstraintLayout) rootView, divider, imgBookMark,
          imgPlay, imgShare, linearLayout, relDua, relDuaFajilot, relFajilot, scView, tvDuaFojilot,
          tvDuaFojilotName, tvPagerDua, tvPagerMeaning, tvPagerSource, tvPagerTitle, tvPagerTrans);
    }
    // id is the last value assigned before the break, so the error names the view that failed; for
    // example, a layout without tvPagerSource reports package:id/tvPagerSource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
