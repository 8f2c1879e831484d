/*
 * Wraps the masayel_hint_layout tree, a ScrollView root containing two CustomFontButtons, a
 * LinearLayout, a RecyclerView and two BanglaTextViews. inflate creates the tree and defers to
 * bind. bind finds the six children in a set order and throws a NullPointerException naming the
 * first absent id. getRoot() returns the ScrollView, while layoutMasayelHintDialog is a separate
 * view found by id beneath it.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;
import com.utils.CustomFontButton;

public final class MasayelHintLayoutBinding implements ViewBinding {
  /**
   * Set from the inflated root after a ScrollView cast. A different root element type throws
   * ClassCastException in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomFontButton btnCancel;

  @NonNull
  public final CustomFontButton btnOk;

  /**
   * Looked up by id among the root's descendants, unlike rootView, so the layout must give this
   * LinearLayout its own id.
   */
  @NonNull
  public final LinearLayout layoutMasayelHintDialog;

  @NonNull
  public final RecyclerView rvMasayelHintItem;

  @NonNull
  public final BanglaTextView tvShareHint;

  @NonNull
  public final BanglaTextView tvTitle;

  private MasayelHintLayoutBinding(@NonNull ScrollView rootView,
      @NonNull CustomFontButton btnCancel, @NonNull CustomFontButton btnOk,
      @NonNull LinearLayout layoutMasayelHintDialog, @NonNull RecyclerView rvMasayelHintItem,
      @NonNull BanglaTextView tvShareHint, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.layoutMasayelHintDialog = layoutMasayelHintDialog;
    this.rvMasayelHintItem = rvMasayelHintItem;
    this.tvShareHint = tvShareHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MasayelHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasayelHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets the inflater use the parent for layout parameters. The
    // later addView runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.masayel_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasayelHintLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The two buttons are checked first. If only btnOk is missing, id is R.id.btnOk when the
      // block breaks, and the remaining four lookups are skipped.
      id = R.id.btnCancel;
      CustomFontButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      CustomFontButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layoutMasayelHintDialog;
      LinearLayout layoutMasayelHintDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutMasayelHintDialog == null) {
        break missingId;
      }

      id = R.id.rvMasayelHintItem;
      RecyclerView rvMasayelHintItem = ViewBindings.findChildViewById(rootView, id);
      if (rvMasayelHintItem == null) {
        break missingId;
      }

      id = R.id.tvShareHint;
      BanglaTextView tvShareHint = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHint == null) {
        break missingId;
      }

      // The title id alone comes from com.melvolio.namajtime.R. The layout's title view needs that
      // package's id value.
      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MasayelHintLayoutBinding((ScrollView) rootView, btnCancel, btnOk,
          layoutMasayelHintDialog, rvMasayelHintItem, tvShareHint, tvTitle);
    }
    // Resolves the failed id to its full resource name for the message. For example, the message
    // ends in id/rvMasayelHintItem when that list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
