/*
 * Holds typed references to the views of the m_test_menu tree, whose top view is a RelativeLayout.
 * The inflate overloads build the tree and hand it to bind. bind resolves six child ids in order,
 * reuses the top view itself for leftDrawer, and builds the object only when all six are found;
 * the first absent one is reported by resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextViewAlways;

public final class MTestMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivTeacherLeft;

  /**
   * Not looked up; it is the same RelativeLayout object as rootView, so it and getRoot return one
   * view.
   */
  @NonNull
  public final RelativeLayout leftDrawer;

  @NonNull
  public final LinearLayout rel;

  @NonNull
  public final RelativeLayout relTeacherLeft;

  @NonNull
  public final RecyclerView rvMoreApps;

  @NonNull
  public final BanglaTextViewAlways tvTeacher;

  @NonNull
  public final BanglaTextViewAlways txtHelp;

  private MTestMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivTeacherLeft, @NonNull RelativeLayout leftDrawer,
      @NonNull LinearLayout rel, @NonNull RelativeLayout relTeacherLeft,
      @NonNull RecyclerView rvMoreApps, @NonNull BanglaTextViewAlways tvTeacher,
      @NonNull BanglaTextViewAlways txtHelp) {
    this.rootView = rootView;
    this.ivTeacherLeft = ivTeacherLeft;
    this.leftDrawer = leftDrawer;
    this.rel = rel;
    this.relTeacherLeft = relTeacherLeft;
    this.rvMoreApps = rvMoreApps;
    this.tvTeacher = tvTeacher;
    this.txtHelp = txtHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MTestMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MTestMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here with attach false only shapes the root's layout params; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.m_test_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MTestMenuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivTeacherLeft;
      AppCompatImageView ivTeacherLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherLeft == null) {
        break missingId;
      }

      // Taken by casting rather than by id, because the child search only scans views below
      // rootView and would never find the top view.
      RelativeLayout leftDrawer = (RelativeLayout) rootView;

      id = R.id.rel;
      LinearLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.relTeacherLeft;
      RelativeLayout relTeacherLeft = ViewBindings.findChildViewById(rootView, id);
      if (relTeacherLeft == null) {
        break missingId;
      }

      id = R.id.rvMoreApps;
      RecyclerView rvMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreApps == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      BanglaTextViewAlways tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.txtHelp;
      BanglaTextViewAlways txtHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtHelp == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as rootView and once as leftDrawer.
      return new MTestMenuBinding((RelativeLayout) rootView, ivTeacherLeft, leftDrawer, rel,
          relTeacherLeft, rvMoreApps, tvTeacher, txtHelp);
    }
    // id holds the lookup that broke out; if ivTeacherLeft and rel are found but relTeacherLeft is
    // not, the message ends with its package:id/relTeacherLeft name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
