/*
 * Holds typed references to a scrolling layout's six named children: two buttons, an inner
 * LinearLayout, a RecyclerView and two text views. Callers inflate through either overload, and
 * both end in bind. bind resolves the six ids in a fixed order and builds the object only when all
 * are present, so no field is ever null. getRoot keeps the ScrollView type, so callers need no
 * cast.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;
import com.utils.BanglaButton;
import com.utils.BanglaTextView;

public final class MasayelHintLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object passed to bind, narrowed to ScrollView.
   */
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

  private MasayelHintLayoutBinding(@NonNull ScrollView rootView, @NonNull BanglaButton btnCancel,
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
  public static MasayelHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view, with a null parent and nothing attached, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasayelHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching by hand after inflation keeps the
    // inflated view as the returned root rather than the parent. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.masayel_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasayelHintLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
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
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The ScrollView cast throws ClassCastException
      // if the inflated root is another type.
      return new MasayelHintLayoutBinding((ScrollView) rootView, btnCancel, btnOk,
          layoutMasayelHintDialog, rvMasayelHintItem, tvShareHint, tvTitle);
    }
    // If btnOk and tvTitle are both absent, the break happens at btnOk, so only btnOk's resource
    // name is reported and tvTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
