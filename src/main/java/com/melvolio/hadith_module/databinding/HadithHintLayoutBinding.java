/*
 * Binds the hadith_hint_layout layout, whose root is a ScrollView, to typed fields: two buttons, a
 * container, a RecyclerView and two text views. inflate creates the tree and passes its root to
 * bind. bind looks up each child by id in a fixed order and returns an immutable holder of
 * references. It sets no adapter, text or listener. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.melvolio.hadith_module.databinding;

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

import com.dorrovia.utils.BanglaButton;
import com.melvolio.core_module.BanglaTextView;
import com.melvolio.hadith_module.R;

public final class HadithHintLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BanglaButton btnCancel;

  @NonNull
  public final BanglaButton btnOk;

  @NonNull
  public final LinearLayout layoutMasayelHintDialog;

  @NonNull
  public final RecyclerView rvMasayelHintItem;

  @NonNull
  public final BanglaTextView tvShareHint;

  @NonNull
  public final BanglaTextView tvTitle;

  private HadithHintLayoutBinding(@NonNull ScrollView rootView, @NonNull BanglaButton btnCancel,
      @NonNull BanglaButton btnOk, @NonNull LinearLayout layoutMasayelHintDialog,
      @NonNull RecyclerView rvMasayelHintItem, @NonNull BanglaTextView tvShareHint,
      @NonNull BanglaTextView tvTitle) {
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
  public static HadithHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadithHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attachToRoot is false. addView then
    // attaches the root when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.hadith_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadithHintLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null leaves its id in id and breaks out of this block. The first
    // absent view in this order is the one reported.
    missingId: {
      id = R.id.btnCancel;
      BanglaButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      BanglaButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layoutMasayelHintDialog;
      LinearLayout layoutMasayelHintDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutMasayelHintDialog == null) {
        break missingId;
      }

      id = R.id.rvMasayelHintItem;
      // Only the RecyclerView reference is kept here. This binding assigns it no adapter or layout
      // manager.
      RecyclerView rvMasayelHintItem = ViewBindings.findChildViewById(rootView, id);
      if (rvMasayelHintItem == null) {
        break missingId;
      }

      id = R.id.tvShareHint;
      BanglaTextView tvShareHint = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // R.id.tvTitle is the same id constant that HadithAppBarBinding looks up. Because the search
      // is scoped to this root, it finds this layout's own view.
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The cast to ScrollView happens here,
      // so a root of another type fails only once every child is found.
      return new HadithHintLayoutBinding((ScrollView) rootView, btnCancel, btnOk,
          layoutMasayelHintDialog, rvMasayelHintItem, tvShareHint, tvTitle);
    }
    // For example, if rvMasayelHintItem is missing, the buttons and container are found first, id
    // stays R.id.rvMasayelHintItem, and the message ends with a name of the form
    // package:id/rvMasayelHintItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
