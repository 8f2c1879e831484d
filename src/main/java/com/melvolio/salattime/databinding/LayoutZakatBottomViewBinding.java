/*
 * Binds the zakat bottom view layout: a star image, three LinearLayout groups and six text views
 * whose names pair a title with a balance, all under a RelativeLayout root. The inflate methods
 * create the view tree and pass it to bind, which resolves all ten children by id in the order the
 * fields are declared. The binding is built only when every child is found. The first missing id
 * stops the search and is reported by name in a NullPointerException.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.salattime.R;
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
   * Fields are final and assigned once, so a binding always points at the views bind found in one
   * inflated tree. A new tree needs a new bind call.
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
    // With no parent, nothing is attached and no container supplies layout params for the root.
    // The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZakatBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_zakat_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZakatBottomViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so when a lookup returns null the break leaves id
    // pointing at exactly that view. For example, if tvNikabTitle is missing, id holds
    // R.id.tvNikabTitle and the later lookups never run.
    missingId: {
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

      // findChildViewById searches the root's descendants, so these text views may sit inside the
      // LinearLayout groups above rather than directly under the root.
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

      // This point is reached only when all ten lookups succeeded. The cast assumes the inflated
      // root is a RelativeLayout and throws ClassCastException if the bound view is some other
      // type.
      return new LayoutZakatBottomViewBinding((RelativeLayout) rootView, ivStar, layoutNishab,
          layoutTotalGood, layoutTotalZakat, tvNikabBalance, tvNikabTitle, tvShompodBalance,
          tvShompodTitle, tvZakatBalance, tvZakatTitle);
    }
    // The message carries the resource name of the missing id, in type/entry form such as
    // id/tvZakatTitle. A layout edit that drops a view therefore fails at bind time, not later
    // when the field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
