/*
 * Binds the m_activity_home layout. inflate builds the view tree and passes its root to bind,
 * which finds eleven CustomFontButton views by ID and stores them with the root in the final
 * fields of a new instance. bind is the one place where views are checked, so inflating and
 * binding an existing tree share one failure mode: an exception naming the first ID that is
 * absent.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.CustomFontButton;

public final class MActivityHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; every button is looked up beneath this view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public final field gives callers direct access to one button as found at bind time.
   * Fields are declared in alphabetical order by name, which puts btnChapter10 between btnChapter1
   * and btnChapter2.
   */
  @NonNull
  public final CustomFontButton btnChapter1;

  @NonNull
  public final CustomFontButton btnChapter10;

  @NonNull
  public final CustomFontButton btnChapter2;

  @NonNull
  public final CustomFontButton btnChapter3;

  @NonNull
  public final CustomFontButton btnChapter4;

  @NonNull
  public final CustomFontButton btnChapter5;

  @NonNull
  public final CustomFontButton btnChapter6;

  @NonNull
  public final CustomFontButton btnChapter7;

  @NonNull
  public final CustomFontButton btnChapter8;

  @NonNull
  public final CustomFontButton btnChapter9;

  @NonNull
  public final CustomFontButton btnHorkot;

  /**
   * Private, so only bind creates instances, after every argument has been checked for null.
   */
  private MActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton btnChapter1, @NonNull CustomFontButton btnChapter10,
      @NonNull CustomFontButton btnChapter2, @NonNull CustomFontButton btnChapter3,
      @NonNull CustomFontButton btnChapter4, @NonNull CustomFontButton btnChapter5,
      @NonNull CustomFontButton btnChapter6, @NonNull CustomFontButton btnChapter7,
      @NonNull CustomFontButton btnChapter8, @NonNull CustomFontButton btnChapter9,
      @NonNull CustomFontButton btnHorkot) {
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

  /**
   * With no parent, the root gets no layout params from one and stays detached until the caller
   * adds it somewhere.
   */
  @NonNull
  public static MActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed to the inflater only for layout params. Attaching is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.m_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityHomeBinding bind(@NonNull View rootView) {
    // Carries the ID of the lookup in progress out of the block when a break fires.
    int id;
    // Lookups run in field order, and the first miss breaks out with id still holding that ID.
    // Because the order is alphabetical, a layout missing both btnChapter10 and btnChapter2
    // reports btnChapter10, and btnChapter2 is never searched.
    missingId: {
      id = R.id.btnChapter1;
      CustomFontButton btnChapter1 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter1 == null) {
        break missingId;
      }

      id = R.id.btnChapter10;
      CustomFontButton btnChapter10 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter10 == null) {
        break missingId;
      }

      id = R.id.btnChapter2;
      CustomFontButton btnChapter2 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter2 == null) {
        break missingId;
      }

      id = R.id.btnChapter3;
      CustomFontButton btnChapter3 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter3 == null) {
        break missingId;
      }

      id = R.id.btnChapter4;
      CustomFontButton btnChapter4 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter4 == null) {
        break missingId;
      }

      id = R.id.btnChapter5;
      CustomFontButton btnChapter5 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter5 == null) {
        break missingId;
      }

      id = R.id.btnChapter6;
      CustomFontButton btnChapter6 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter6 == null) {
        break missingId;
      }

      id = R.id.btnChapter7;
      CustomFontButton btnChapter7 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter7 == null) {
        break missingId;
      }

      id = R.id.btnChapter8;
      CustomFontButton btnChapter8 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter8 == null) {
        break missingId;
      }

      id = R.id.btnChapter9;
      CustomFontButton btnChapter9 = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter9 == null) {
        break missingId;
      }

      id = R.id.btnHorkot;
      CustomFontButton btnHorkot = ViewBindings.findChildViewById(rootView, id);
      if (btnHorkot == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Otherwise ClassCastException is
      // thrown, but only after all eleven lookups have succeeded.
      return new MActivityHomeBinding((LinearLayout) rootView, btnChapter1, btnChapter10,
          btnChapter2, btnChapter3, btnChapter4, btnChapter5, btnChapter6, btnChapter7,
          btnChapter8, btnChapter9, btnHorkot);
    }
    // Reached only through a break. The full resource name of the failed ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
