/*
 * Binds the m_activity_home layout: a LinearLayout root holding eleven BanglaButton children,
 * which are ten numbered chapter buttons plus btnHorkot. Both inflate overloads lead into bind,
 * which looks up each button by id. If a button is missing, bind throws and names the first one it
 * could not find; otherwise it builds an instance through the private constructor. A returned
 * binding therefore has every field set and keeps nothing but these final view references.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaButton;

public final class MActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields and lookups are ordered by their names as text, which puts btnChapter10 between
   * btnChapter1 and btnChapter2; this order decides which id an error reports.
   */
  @NonNull
  public final BanglaButton btnChapter1;

  @NonNull
  public final BanglaButton btnChapter10;

  @NonNull
  public final BanglaButton btnChapter2;

  @NonNull
  public final BanglaButton btnChapter3;

  @NonNull
  public final BanglaButton btnChapter4;

  @NonNull
  public final BanglaButton btnChapter5;

  @NonNull
  public final BanglaButton btnChapter6;

  @NonNull
  public final BanglaButton btnChapter7;

  @NonNull
  public final BanglaButton btnChapter8;

  @NonNull
  public final BanglaButton btnChapter9;

  @NonNull
  public final BanglaButton btnHorkot;

  private MActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull BanglaButton btnChapter1,
      @NonNull BanglaButton btnChapter10, @NonNull BanglaButton btnChapter2,
      @NonNull BanglaButton btnChapter3, @NonNull BanglaButton btnChapter4,
      @NonNull BanglaButton btnChapter5, @NonNull BanglaButton btnChapter6,
      @NonNull BanglaButton btnChapter7, @NonNull BanglaButton btnChapter8,
      @NonNull BanglaButton btnChapter9, @NonNull BanglaButton btnHorkot) {
    this.rootView = rootView;
    this.btnChapter1 = btnChapter1;
    this.btnChapter10 = btnChapter10;
    this.btnChapter2 = btnChapter2;
    this.btnChapter3 = btnChapter3;
    this.btnChapter4 = btnChapter4;
    this.btnChapter5 = btnChapter5;
    this.btnChapter6 = btnChapter6;
    this.btnChapter7 = btnChapter7;
    this.btnChapter8 = btnChapter8;
    this.btnChapter9 = btnChapter9;
    this.btnHorkot = btnHorkot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the returned root has no layout
    // params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the addView call, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.m_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing button throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static MActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Trace: if btnChapter10 and btnChapter3 are both missing, the second lookup already fails. At
    // that point id holds btnChapter10's id, and the later lookups, btnChapter3 among them, never
    // run.
    missingId: {
      id = R.id.btnChapter1;
      BanglaButton btnChapter1 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter1 == null) {
        break missingId;
      }

      id = R.id.btnChapter10;
      BanglaButton btnChapter10 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter10 == null) {
        break missingId;
      }

      id = R.id.btnChapter2;
      BanglaButton btnChapter2 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter2 == null) {
        break missingId;
      }

      id = R.id.btnChapter3;
      BanglaButton btnChapter3 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter3 == null) {
        break missingId;
      }

      id = R.id.btnChapter4;
      BanglaButton btnChapter4 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter4 == null) {
        break missingId;
      }

      id = R.id.btnChapter5;
      BanglaButton btnChapter5 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter5 == null) {
        break missingId;
      }

      id = R.id.btnChapter6;
      BanglaButton btnChapter6 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter6 == null) {
        break missingId;
      }

      id = R.id.btnChapter7;
      BanglaButton btnChapter7 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter7 == null) {
        break missingId;
      }

      id = R.id.btnChapter8;
      BanglaButton btnChapter8 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter8 == null) {
        break missingId;
      }

      id = R.id.btnChapter9;
      BanglaButton btnChapter9 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter9 == null) {
        break missingId;
      }

      id = R.id.btnHorkot;
      BanglaButton btnHorkot = ViewBindings.findChildViewById(rootView, id);
      if (btnHorkot == null) {
        break missingId;
      }

      // Reached only when all eleven buttons are found; the cast to LinearLayout throws
      // ClassCastException if the layout's root is another view type.
      return new MActivityHomeBinding((LinearLayout) rootView, btnChapter1, btnChapter10,
          btnChapter2, btnChapter3, btnChapter4, btnChapter5, btnChapter6, btnChapter7,
          btnChapter8, btnChapter9, btnHorkot);
    }
    // The exception carries the resource name of the id at which the block was left, not a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
