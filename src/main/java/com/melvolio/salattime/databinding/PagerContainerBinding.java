/*
 * Binds the pager_container layout to typed fields so callers reach its buttons, scroll views and
 * text views without their own findViewById calls. inflate builds the view tree and hands it to
 * bind. bind finds fifteen descendants by id in a fixed order and passes them, with the root, to
 * the private constructor. If any lookup returns null, bind stops at that id and throws an
 * exception naming it. A caller therefore gets either a binding with every field set or an
 * exception, never a partly filled one.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life; only the root is private and is read through getRoot.
 */
public final class PagerContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button pagerDetails;

  @NonNull
  public final Button pagerPlay;

  @NonNull
  public final RelativeLayout relDua;

  @NonNull
  public final RelativeLayout relDuaFajilot;

  @NonNull
  public final RelativeLayout relFajilot;

  @NonNull
  public final ScrollView scView;

  @NonNull
  public final ScrollView scView2;

  @NonNull
  public final TextView tvDuaFojilot;

  @NonNull
  public final TextView tvDuaFojilotName;

  @NonNull
  public final TextView tvPagerDua;

  @NonNull
  public final TextView tvPagerMeaning;

  @NonNull
  public final TextView tvPagerSource;

  @NonNull
  public final TextView tvPagerTitle;

  @NonNull
  public final TextView tvPagerTrans;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every instance
   * has passed all fifteen null checks.
   */
  private PagerContainerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull Button pagerDetails, @NonNull Button pagerPlay, @NonNull RelativeLayout relDua,
      @NonNull RelativeLayout relDuaFajilot, @NonNull RelativeLayout relFajilot,
      @NonNull ScrollView scView, @NonNull ScrollView scView2, @NonNull TextView tvDuaFojilot,
      @NonNull TextView tvDuaFojilotName, @NonNull TextView tvPagerDua,
      @NonNull TextView tvPagerMeaning, @NonNull TextView tvPagerSource,
      @NonNull TextView tvPagerTitle, @NonNull TextView tvPagerTrans) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.pagerDetails = pagerDetails;
    this.pagerPlay = pagerPlay;
    this.relDua = relDua;
    this.relDuaFajilot = relDuaFajilot;
    this.relFajilot = relFajilot;
    this.scView = scView;
    this.scView2 = scView2;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return the parent
    // instead of the inflated root, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.pager_container, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, so when several views are missing, the exception names the
   * first one in that order.
   */
  @NonNull
  public static PagerContainerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path when its view is missing.
    int id;
    missingId: {
      // id is set before each lookup so that the failure path after the block reads the id that
      // just failed.
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pager_details;
      Button pagerDetails = ViewBindings.findChildViewById(rootView, id);
      if (pagerDetails == null) {
        break missingId;
      }

      id = R.id.pager_play;
      Button pagerPlay = ViewBindings.findChildViewById(rootView, id);
      if (pagerPlay == null) {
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
      ScrollView scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.scView2;
      ScrollView scView2 = ViewBindings.findChildViewById(rootView, id);
      if (scView2 == null) {
        break missingId;
      }

      id = R.id.tv_dua_fojilot;
      TextView tvDuaFojilot = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaFojilot == null) {
        break missingId;
      }

      id = R.id.tv_dua_fojilot_name;
      TextView tvDuaFojilotName = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaFojilotName == null) {
        break missingId;
      }

      id = R.id.tvPagerDua;
      TextView tvPagerDua = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerDua == null) {
        break missingId;
      }

      id = R.id.tvPagerMeaning;
      TextView tvPagerMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerMeaning == null) {
        break missingId;
      }

      id = R.id.tvPagerSource;
      TextView tvPagerSource = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerSource == null) {
        break missingId;
      }

      id = R.id.tvPagerTitle;
      TextView tvPagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerTitle == null) {
        break missingId;
      }

      id = R.id.tvPagerTrans;
      TextView tvPagerTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerTrans == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other root type makes this cast throw a
      // ClassCastException, even after every child was found.
      return new PagerContainerBinding((FrameLayout) rootView, linearLayout, pagerDetails,
          pagerPlay, relDua, relDuaFajilot, relFajilot, scView, scView2, tvDuaFojilot,
          tvDuaFojilotName, tvPagerDua, tvPagerMeaning, tvPagerSource, tvPagerTitle,
          tvPagerTrans);
    }
    // getResourceName gives the full "package:type/entry" name; for example, a missing play button
    // yields a message ending in "id/pager_play".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
