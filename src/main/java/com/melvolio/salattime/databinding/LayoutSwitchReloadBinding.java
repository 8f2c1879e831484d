/*
 * Binds a horizontal row with left and right arrow icons, a labeled on/off switch and two spacer
 * views, exposing each as a typed field. inflate reads the layout and passes the root to bind.
 * bind finds the children by id and takes the row itself from the root by a cast, then builds the
 * holder. A missing child ends the lookups and raises a NullPointerException naming its id.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.melvolio.salattime.R;

public final class LayoutSwitchReloadBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as layoutSwitchReload.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeftMore;

  @NonNull
  public final AppCompatImageView ivRightMore;

  @NonNull
  public final LinearLayout layoutSwitchReload;

  @NonNull
  public final LabeledSwitch swOnOff;

  @NonNull
  public final View viewSwitchReload1;

  @NonNull
  public final View viewSwitchReload2;

  /**
   * Private, so every instance goes through the null checks in bind.
   */
  private LayoutSwitchReloadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLeftMore, @NonNull AppCompatImageView ivRightMore,
      @NonNull LinearLayout layoutSwitchReload, @NonNull LabeledSwitch swOnOff,
      @NonNull View viewSwitchReload1, @NonNull View viewSwitchReload2) {
    this.rootView = rootView;
    this.ivLeftMore = ivLeftMore;
    this.ivRightMore = ivRightMore;
    this.layoutSwitchReload = layoutSwitchReload;
    this.swOnOff = swOnOff;
    this.viewSwitchReload1 = viewSwitchReload1;
    this.viewSwitchReload2 = viewSwitchReload2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false at this call; the addView below attaches when asked, and it
    // fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_switch_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchReloadBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing id survives the break and reaches the error
    // message.
    int id;
    missingId: {
      id = R.id.ivLeftMore;
      AppCompatImageView ivLeftMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftMore == null) {
        break missingId;
      }

      id = R.id.ivRightMore;
      AppCompatImageView ivRightMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMore == null) {
        break missingId;
      }

      // Uses the root directly, so there is no lookup or break; a non-LinearLayout root throws
      // ClassCastException.
      LinearLayout layoutSwitchReload = (LinearLayout) rootView;

      id = R.id.swOnOff;
      // LabeledSwitch comes from the toggle library, and its lookup follows the same null rule as
      // the views from the platform and androidx.
      LabeledSwitch swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.viewSwitchReload1;
      View viewSwitchReload1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchReload1 == null) {
        break missingId;
      }

      id = R.id.viewSwitchReload2;
      View viewSwitchReload2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchReload2 == null) {
        break missingId;
      }

      return new LayoutSwitchReloadBinding((LinearLayout) rootView, ivLeftMore, ivRightMore,
          layoutSwitchReload, swOnOff, viewSwitchReload1, viewSwitchReload2);
    }
    // Example: if both arrow icons and swOnOff are found but viewSwitchReload1 is not, id equals
    // R.id.viewSwitchReload1 at the break, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
