/*
 * Wraps an inflated zakat bottom-view layout in an object that holds typed references to its image
 * view, three linear layouts and six text views, so callers can reach them without doing their own
 * lookups. Either inflate method loads the layout and passes the root to bind. bind resolves every
 * child id in a fixed order and throws on the first one that is absent. The private constructor is
 * reached only from bind, so every instance has all of its fields set and non-null.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutZakatBottomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final LinearLayout layoutNishab;

  @NonNull
  public final LinearLayout layoutTotalGood;

  @NonNull
  public final LinearLayout layoutTotalZakat;

  @NonNull
  public final BanglaTextView tvNikabBalance;

  @NonNull
  public final BanglaTextView tvNikabTitle;

  @NonNull
  public final BanglaTextView tvShompodBalance;

  @NonNull
  public final BanglaTextView tvShompodTitle;

  @NonNull
  public final BanglaTextView tvZakatBalance;

  @NonNull
  public final BanglaTextView tvZakatTitle;

  /**
   * Only bind calls this, and only after each lookup has returned a non-null view; the NonNull
   * marks on the fields rely on that.
   */
  private LayoutZakatBottomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivStar, @NonNull LinearLayout layoutNishab,
      @NonNull LinearLayout layoutTotalGood, @NonNull LinearLayout layoutTotalZakat,
      @NonNull BanglaTextView tvNikabBalance, @NonNull BanglaTextView tvNikabTitle,
      @NonNull BanglaTextView tvShompodBalance, @NonNull BanglaTextView tvShompodTitle,
      @NonNull BanglaTextView tvZakatBalance, @NonNull BanglaTextView tvZakatTitle) {
    this.rootView = rootView;
    this.ivStar = ivStar;
    this.layoutNishab = layoutNishab;
    this.layoutTotalGood = layoutTotalGood;
    this.layoutTotalZakat = layoutTotalZakat;
    this.tvNikabBalance = tvNikabBalance;
    this.tvNikabTitle = tvNikabTitle;
    this.tvShompodBalance = tvShompodBalance;
    this.tvShompodTitle = tvShompodTitle;
    this.tvZakatBalance = tvZakatBalance;
    this.tvZakatTitle = tvZakatTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZakatBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZakatBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from the parent's
    // type. Attaching is then done by hand below, so the same root reaches bind whichever way it
    // is called.
    View root = inflater.inflate(R.layout.layout_zakat_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZakatBottomViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the message names the
      // earliest one. For example, if ivStar and layoutNishab are found but layoutTotalGood and
      // tvZakatTitle are both absent, id still holds R.id.layoutTotalGood at the break.
      id = R.id.ivStar;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.layoutNishab;
      LinearLayout layoutNishab = ViewBindings.findChildViewById(rootView, id);
      if (layoutNishab == null) {
        break missingId;
      }

      id = R.id.layoutTotalGood;
      LinearLayout layoutTotalGood = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalGood == null) {
        break missingId;
      }

      id = R.id.layoutTotalZakat;
      LinearLayout layoutTotalZakat = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalZakat == null) {
        break missingId;
      }

      id = R.id.tvNikabBalance;
      BanglaTextView tvNikabBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvNikabBalance == null) {
        break missingId;
      }

      id = R.id.tvNikabTitle;
      BanglaTextView tvNikabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNikabTitle == null) {
        break missingId;
      }

      id = R.id.tvShompodBalance;
      BanglaTextView tvShompodBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvShompodBalance == null) {
        break missingId;
      }

      id = R.id.tvShompodTitle;
      BanglaTextView tvShompodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShompodTitle == null) {
        break missingId;
      }

      id = R.id.tvZakatBalance;
      BanglaTextView tvZakatBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvZakatBalance == null) {
        break missingId;
      }

      id = R.id.tvZakatTitle;
      BanglaTextView tvZakatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZakatTitle == null) {
        break missingId;
      }

      return new LayoutZakatBottomViewBinding((RelativeLayout) rootView, ivStar, layoutNishab,
          layoutTotalGood, layoutTotalZakat, tvNikabBalance, tvNikabTitle, tvShompodBalance,
          tvShompodTitle, tvZakatBalance, tvZakatTitle);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry. In the case
    // above the message ends in ":id/layoutTotalGood", which points straight at the child that the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
