/*
 * Wraps the layout_mosque_silent_mode layout: a LinearLayout holding a LabeledSwitch, three
 * LinearLayout containers, a plain View and eight BanglaTextView labels, all exposed as final
 * fields. Both inflate methods end in bind, which resolves the thirteen children in declaration
 * order and calls the private constructor only when all of them are present. The resulting object
 * holds references only and has no behaviour beyond getRoot.
 */
package com.melvolio.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.melvolio.alarm.R;
import com.melvolio.core_module.BanglaTextView;

public final class LayoutMosqueSilentModeBinding implements ViewBinding {
  /**
   * The view bind received, kept so getRoot can return it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of three LinearLayout containers here, along with layoutAutoSilent and permissionLayout;
   * each must have that class in the layout, or the typed assignment in bind fails.
   */
  @NonNull
  public final LinearLayout autoStartPermissionLayout;

  @NonNull
  public final BanglaTextView goToPermissionSettingButton;

  @NonNull
  public final BanglaTextView grantPermissionButton;

  @NonNull
  public final BanglaTextView grantPermissionMsg;

  @NonNull
  public final LinearLayout layoutAutoSilent;

  @NonNull
  public final LinearLayout permissionLayout;

  /**
   * LabeledSwitch comes from the angads25 toggle library rather than the platform widget set.
   */
  @NonNull
  public final LabeledSwitch swOnOff;

  @NonNull
  public final BanglaTextView tvAutoSilent;

  @NonNull
  public final BanglaTextView tvAutoSilentModeEnaled;

  @NonNull
  public final BanglaTextView tvAutoStartMsg;

  @NonNull
  public final BanglaTextView tvChangeTime;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Typed as plain View, so callers get only View methods from it without a cast.
   */
  @NonNull
  public final View tvUponSwOnOff;

  /**
   * Parameter order must match the single constructor call in bind; adding a field means changing
   * both places together.
   */
  private LayoutMosqueSilentModeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoStartPermissionLayout,
      @NonNull BanglaTextView goToPermissionSettingButton,
      @NonNull BanglaTextView grantPermissionButton, @NonNull BanglaTextView grantPermissionMsg,
      @NonNull LinearLayout layoutAutoSilent, @NonNull LinearLayout permissionLayout,
      @NonNull LabeledSwitch swOnOff, @NonNull BanglaTextView tvAutoSilent,
      @NonNull BanglaTextView tvAutoSilentModeEnaled, @NonNull BanglaTextView tvAutoStartMsg,
      @NonNull BanglaTextView tvChangeTime, @NonNull BanglaTextView tvTitle,
      @NonNull View tvUponSwOnOff) {
    this.rootView = rootView;
    this.autoStartPermissionLayout = autoStartPermissionLayout;
    this.goToPermissionSettingButton = goToPermissionSettingButton;
    this.grantPermissionButton = grantPermissionButton;
    this.grantPermissionMsg = grantPermissionMsg;
    this.layoutAutoSilent = layoutAutoSilent;
    this.permissionLayout = permissionLayout;
    this.swOnOff = swOnOff;
    this.tvAutoSilent = tvAutoSilent;
    this.tvAutoSilentModeEnaled = tvAutoSilentModeEnaled;
    this.tvAutoStartMsg = tvAutoStartMsg;
    this.tvChangeTime = tvChangeTime;
    this.tvTitle = tvTitle;
    this.tvUponSwOnOff = tvUponSwOnOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMosqueSilentModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root stays detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMosqueSilentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation; actual attachment happens
    // below. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_mosque_silent_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMosqueSilentModeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break skips the constructor call and jumps straight to the error path, with id still set
    // to the failed lookup. If swOnOff and tvTitle were both absent, the message would name
    // swOnOff, the earlier of the two.
    missingId: {
      id = R.id.autoStartPermissionLayout;
      // The generic result is cast on assignment, so a view with this id but a different class
      // throws ClassCastException here rather than the missing-view error.
      LinearLayout autoStartPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoStartPermissionLayout == null) {
        break missingId;
      }

      id = R.id.goToPermissionSettingButton;
      BanglaTextView goToPermissionSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (goToPermissionSettingButton == null) {
        break missingId;
      }

      id = R.id.grantPermissionButton;
      BanglaTextView grantPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (grantPermissionButton == null) {
        break missingId;
      }

      id = R.id.grantPermissionMsg;
      BanglaTextView grantPermissionMsg = ViewBindings.findChildViewById(rootView, id);
      if (grantPermissionMsg == null) {
        break missingId;
      }

      id = R.id.layoutAutoSilent;
      LinearLayout layoutAutoSilent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoSilent == null) {
        break missingId;
      }

      id = R.id.permissionLayout;
      LinearLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.swOnOff;
      LabeledSwitch swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.tvAutoSilent;
      BanglaTextView tvAutoSilent = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSilent == null) {
        break missingId;
      }

      id = R.id.tvAutoSilentModeEnaled;
      BanglaTextView tvAutoSilentModeEnaled = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSilentModeEnaled == null) {
        break missingId;
      }

      id = R.id.tvAutoStartMsg;
      BanglaTextView tvAutoStartMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStartMsg == null) {
        break missingId;
      }

      id = R.id.tvChangeTime;
      BanglaTextView tvChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUponSwOnOff;
      View tvUponSwOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvUponSwOnOff == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws after all thirteen lookups
      // have succeeded.
      return new LayoutMosqueSilentModeBinding((LinearLayout) rootView, autoStartPermissionLayout,
          goToPermissionSettingButton, grantPermissionButton, grantPermissionMsg, layoutAutoSilent,
          permissionLayout, swOnOff, tvAutoSilent, tvAutoSilentModeEnaled, tvAutoStartMsg,
          tvChangeTime, tvTitle, tvUponSwOnOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
