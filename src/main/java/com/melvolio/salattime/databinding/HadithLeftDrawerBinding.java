/*
 * Wraps an inflated drawer layout whose root is a RelativeLayout, holding typed references to its
 * two image views, its container layouts, a RecyclerView, two BanglaTextView labels and a bottom
 * view. Callers get an instance from inflate, which inflates R.layout.hadith_left_drawer and
 * passes the result to bind, or from bind called directly on a view they already hold. bind looks
 * up each child by ID once and stores it in a final field, so a binding belongs only to the view
 * tree it was built from.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class HadithLeftDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivHolidaysLeft;

  @NonNull
  public final RelativeLayout leftDrawer;

  @NonNull
  public final LinearLayout rel;

  @NonNull
  public final RelativeLayout relHolidaysLeft;

  @NonNull
  public final RecyclerView rvMoreApps;

  @NonNull
  public final BanglaTextView txtHelp;

  @NonNull
  public final BanglaTextView txtHolidays;

  @NonNull
  public final View viewBottom;

  private HadithLeftDrawerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivHolidaysLeft, @NonNull RelativeLayout leftDrawer,
      @NonNull LinearLayout rel, @NonNull RelativeLayout relHolidaysLeft,
      @NonNull RecyclerView rvMoreApps, @NonNull BanglaTextView txtHelp,
      @NonNull BanglaTextView txtHolidays, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivHolidaysLeft = ivHolidaysLeft;
    this.leftDrawer = leftDrawer;
    this.rel = rel;
    this.relHolidaysLeft = relHolidaysLeft;
    this.rvMoreApps = rvMoreApps;
    this.txtHelp = txtHelp;
    this.txtHolidays = txtHolidays;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HadithLeftDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadithLeftDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout params
    // without adding the view. The add happens below only when attachToParent is true, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.hadith_left_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadithLeftDrawerBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried. When a lookup fails and the block is left, the message
    // below names that first missing view, and no later lookups run.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivHolidaysLeft;
      ImageView ivHolidaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHolidaysLeft == null) {
        break missingId;
      }

      // The root itself serves as leftDrawer. A root that is not a RelativeLayout fails here with
      // ClassCastException rather than with the missing-ID error.
      RelativeLayout leftDrawer = (RelativeLayout) rootView;

      id = R.id.rel;
      LinearLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.relHolidaysLeft;
      RelativeLayout relHolidaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (relHolidaysLeft == null) {
        break missingId;
      }

      id = R.id.rvMoreApps;
      RecyclerView rvMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreApps == null) {
        break missingId;
      }

      id = R.id.txtHelp;
      BanglaTextView txtHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtHelp == null) {
        break missingId;
      }

      id = R.id.txtHolidays;
      BanglaTextView txtHolidays = ViewBindings.findChildViewById(rootView, id);
      if (txtHolidays == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new HadithLeftDrawerBinding((RelativeLayout) rootView, imageView, ivHolidaysLeft,
          leftDrawer, rel, relHolidaysLeft, rvMoreApps, txtHelp, txtHolidays, viewBottom);
    }
    // Reached only through a break. getResourceName turns the integer ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
