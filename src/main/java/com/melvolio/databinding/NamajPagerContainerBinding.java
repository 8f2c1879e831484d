/*
 * Holds typed references to the views that bind requires in the namaj_pager_container layout:
 * image views, layouts, a RecyclerView, a NestedScrollView, text views and two plain views. The
 * inflate overloads inflate that layout and hand its root to bind. bind looks up each child by ID
 * in field order and passes the results to the private constructor. The child with ID bottomMenu
 * is not stored as a view; it is wrapped in a BottomMenuLayoutBinding, and code reaches its inner
 * views through that nested binding. The root LinearLayout is stored both as rootView, returned by
 * getRoot, and as rootLayout.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class NamajPagerContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding built from the child with ID bottomMenu. The child view itself is not
   * kept in a separate field of this class.
   */
  @NonNull
  public final BottomMenuLayoutBinding bottomMenu;

  @NonNull
  public final ImageView imgBookMark;

  @NonNull
  public final ImageView imgDetails;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final ImageView imgShare;

  /**
   * This field is found by R.id.linear_layout, so the field name and the resource ID differ in
   * spelling. Searching for the underscored ID finds its declaration.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llNamajLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relDua;

  @NonNull
  public final RelativeLayout relDuaFajilot;

  @NonNull
  public final RelativeLayout relFajilot;

  @NonNull
  public final RelativeLayout rlNamajLayout;

  /**
   * This is the same object as rootView. bind assigns it by casting the root, not by looking up a
   * child, so a layout change to the root type affects both fields.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NestedScrollView scView;

  @NonNull
  public final BanglaTextView tvDuaFojilot;

  @NonNull
  public final BanglaTextView tvDuaFojilotName;

  @NonNull
  public final BanglaTextView tvDuaFojilotSource;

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

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * view and view2 are typed only as View, so code using them gets no subclass methods without a
   * further cast. Their IDs must still be present, or bind fails.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * The constructor is private, so instances come only from bind, which has checked every argument
   * for null. Many parameters share a type (six ImageViews, nine text views), so a swapped
   * argument in the call from bind would still compile. The call order must therefore be kept in
   * step with these parameters.
   */
  private NamajPagerContainerBinding(@NonNull LinearLayout rootView,
      @NonNull BottomMenuLayoutBinding bottomMenu, @NonNull ImageView imgBookMark,
      @NonNull ImageView imgDetails, @NonNull ImageView imgMinus, @NonNull ImageView imgPlay,
      @NonNull ImageView imgPlus, @NonNull ImageView imgShare, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llNamajLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relDua, @NonNull RelativeLayout relDuaFajilot,
      @NonNull RelativeLayout relFajilot, @NonNull RelativeLayout rlNamajLayout,
      @NonNull LinearLayout rootLayout, @NonNull NestedScrollView scView,
      @NonNull BanglaTextView tvDuaFojilot, @NonNull BanglaTextView tvDuaFojilotName,
      @NonNull BanglaTextView tvDuaFojilotSource, @NonNull BanglaTextView tvPagerDua,
      @NonNull BanglaTextView tvPagerMeaning, @NonNull BanglaTextView tvPagerSource,
      @NonNull BanglaTextView tvPagerTitle, @NonNull BanglaTextView tvPagerTrans,
      @NonNull BanglaTextView tvTitle, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.imgBookMark = imgBookMark;
    this.imgDetails = imgDetails;
    this.imgMinus = imgMinus;
    this.imgPlay = imgPlay;
    this.imgPlus = imgPlus;
    this.imgShare = imgShare;
    this.linearLayout = linearLayout;
    this.llNamajLayout = llNamajLayout;
    this.recyclerView = recyclerView;
    this.relDua = relDua;
    this.relDuaFajilot = relDuaFajilot;
    this.relFajilot = relFajilot;
    this.rlNamajLayout = rlNamajLayout;
    this.rootLayout = rootLayout;
    this.scView = scView;
    this.tvDuaFojilot = tvDuaFojilot;
    this.tvDuaFojilotName = tvDuaFojilotName;
    this.tvDuaFojilotSource = tvDuaFojilotSource;
    this.tvPagerDua = tvPagerDua;
    this.tvPagerMeaning = tvPagerMeaning;
    this.tvPagerSource = tvPagerSource;
    this.tvPagerTitle = tvPagerTitle;
    this.tvPagerTrans = tvPagerTrans;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamajPagerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamajPagerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only supplies layout params, and attaching is done by
    // hand below. A true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.namaj_pager_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamajPagerContainerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource ID.
    int id;
    // Lookups run in field order and stop at the first null, which leaves id holding the ID that
    // failed. A child found with a class other than its field type throws ClassCastException on
    // assignment instead.
    missingId: {
      id = R.id.bottomMenu;
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // The nested binding is built right after the null check, before the remaining IDs are
      // checked. Any exception it throws propagates from this line and ends this bind before the
      // views below are searched.
      BottomMenuLayoutBinding binding_bottomMenu = BottomMenuLayoutBinding.bind(bottomMenu);

      id = R.id.imgBookMark;
      ImageView imgBookMark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookMark == null) {
        break missingId;
      }

      id = R.id.imgDetails;
      ImageView imgDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgDetails == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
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

      id = R.id.llNamajLayout;
      LinearLayout llNamajLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNamajLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.rlNamajLayout;
      RelativeLayout rlNamajLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNamajLayout == null) {
        break missingId;
      }

      // This cast sits between lookups but cannot reach the missing-ID path, because it only casts
      // and leaves id at R.id.rlNamajLayout. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.scView;
      NestedScrollView scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      // This ID and the two after it use snake_case, and each field name is its camel-case form
      // (tv_dua_fojilot becomes tvDuaFojilot).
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

      id = R.id.tv_dua_fojilot_source;
      BanglaTextView tvDuaFojilotSource = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaFojilotSource == null) {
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

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast again for rootView. The result is the same object already held in
      // rootLayout, so getRoot and rootLayout refer to one view.
      return new NamajPagerContainerBinding((LinearLayout) rootView, binding_bottomMenu,
          imgBookMark, imgDetails, imgMinus, imgPlay, imgPlus, imgShare, linearLayout,
          llNamajLayout, recyclerView, relDua, relDuaFajilot, relFajilot, rlNamajLayout,
          rootLayout, scView, tvDuaFojilot, tvDuaFojilotName, tvDuaFojilotSource, tvPagerDua,
          tvPagerMeaning, tvPagerSource, tvPagerTitle, tvPagerTrans, tvTitle, view, view2);
    }
    // For example, if scView is missing, the thirteen lookups before it succeed, id equals
    // R.id.scView, and the message ends with "<package>:id/scView". tvTitle, view and view2 are
    // then never searched. Only the first missing ID is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
