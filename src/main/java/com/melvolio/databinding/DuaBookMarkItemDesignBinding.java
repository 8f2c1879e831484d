/*
 * Gives typed access to the views of the dua_book_mark_item_design layout. inflate creates the
 * ConstraintLayout tree, and bind finds sixteen children by id: a divider, three ImageViews, a
 * LinearLayout, three RelativeLayouts, a NestedScrollView and seven BanglaTextViews. bind then
 * stores them with the root in final fields. Each inflate call produces a new tree and a new
 * binding, so several bindings can exist at once, each pointing only into its own views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class DuaBookMarkItemDesignBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout. This is the view a caller adds to a hierarchy
   * or hands to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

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

  @NonNull
  public final NestedScrollView scView;

  @NonNull
  public final BanglaTextView tvDuaFojilot;

  @NonNull
  public final BanglaTextView tvDuaFojilotName;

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
   * Only bind calls this, once every argument has been checked as non-null. The fields therefore
   * never hold null.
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

  @NonNull
  public static DuaBookMarkItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuaBookMarkItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching returns this layout's root, which bind
    // needs. Attaching happens afterward only on request.
    View root = inflater.inflate(R.layout.dua_book_mark_item_design, parent, false);
    // A true flag with a null parent throws at addView. Callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaBookMarkItemDesignBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and lands on the error path. id still holds the value that
    // failed.
    missingId: {
      // The search covers views beneath rootView, so an id that belongs only to the root itself
      // would not be found here.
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

      // linear_layout is also used by DownloadingBinding. Ids are app-wide, so the same id can
      // appear in different layouts, and each binding searches only within its own root.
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

      // The lookup goes by resource id, not by field name. Renaming the Java field is harmless,
      // but renaming tv_dua_fojilot in the layout breaks this lookup.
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

      // All sixteen views were found. The cast requires the layout's top element to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new DuaBookMarkItemDesignBinding((ConstraintLayout) rootView, divider, imgBookMark,
          imgPlay, imgShare, linearLayout, relDua, relDuaFajilot, relFajilot, scView, tvDuaFojilot,
          tvDuaFojilotName, tvPagerDua, tvPagerMeaning, tvPagerSource, tvPagerTitle, tvPagerTrans);
    }
    // For example, with tvPagerTitle missing but the earlier views present, id equals
    // R.id.tvPagerTitle, and tvPagerTrans is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
