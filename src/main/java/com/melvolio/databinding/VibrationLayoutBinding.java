/*
 * Wraps the vibration_layout screen: a ListView, a nested header bound through
 * VibrationListHeaderBinding, two plain views with the nav_bar and status_bar ids, and a title
 * BanglaTextView. bind resolves these in that order and returns one holder whose getRoot is the
 * LinearLayout root. The header's own views are reached through layoutVibrationHeader.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class VibrationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView doaListForVibration;

  /**
   * This field is a sub-binding rather than a view, so header children are accessed as
   * layoutVibrationHeader.tvDua and so on.
   */
  @NonNull
  public final VibrationListHeaderBinding layoutVibrationHeader;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View navBar;

  @NonNull
  public final View statusBar;

  @NonNull
  public final BanglaTextView titleTexview;

  private VibrationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView doaListForVibration,
      @NonNull VibrationListHeaderBinding layoutVibrationHeader, @NonNull View navBar,
      @NonNull View statusBar, @NonNull BanglaTextView titleTexview) {
    this.rootView = rootView;
    this.doaListForVibration = doaListForVibration;
    this.layoutVibrationHeader = layoutVibrationHeader;
    this.navBar = navBar;
    this.statusBar = statusBar;
    this.titleTexview = titleTexview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VibrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VibrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. If attachToParent is true, the root is then
    // added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vibration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VibrationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.doaListForVibration;
      ListView doaListForVibration = ViewBindings.findChildViewById(rootView, id);
      if (doaListForVibration == null) {
        break missingId;
      }

      id = R.id.layoutVibrationHeader;
      // The header is found as a plain View first because it is wrapped by its own binding. That
      // binding re-runs the missing-id checks for tvDua, tvDuaCount and tvVibration.
      View layoutVibrationHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutVibrationHeader == null) {
        break missingId;
      }
      // A failure inside this nested bind throws with the header child's id, before nav_bar,
      // status_bar or titleTexview are checked.
      VibrationListHeaderBinding binding_layoutVibrationHeader = VibrationListHeaderBinding.bind(layoutVibrationHeader);

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleTexview;
      BanglaTextView titleTexview = ViewBindings.findChildViewById(rootView, id);
      if (titleTexview == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new VibrationLayoutBinding((LinearLayout) rootView, doaListForVibration,
          binding_layoutVibrationHeader, navBar, statusBar, titleTexview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
