/*
 * Gives typed, direct access to the root LinearLayout and thirteen child views of the
 * layout_mosque_silent_mode layout. Both inflate overloads end in bind. Bind looks up each child
 * by id in a fixed order, then either builds the binding or throws naming the first id it could
 * not find. The constructor is private, so every instance comes from bind and all public fields
 * are non-null from the start. Callers get an instance once, then read the fields or call getRoot
 * for the top-level view.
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

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutMosqueSilentModeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires; it is the same view
   * object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvUponSwOnOff;

  /**
   * Only assigns and checks nothing, relying on bind to pass views already found non-null. Several
   * parameters share a type, so swapped arguments would still compile but bind the wrong views.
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

  /**
   * With no parent, the view stays unattached and any layout_ attributes on the root that need
   * parent LayoutParams are not applied.
   */
  @NonNull
  public static LayoutMosqueSilentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMosqueSilentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps inflate returning the layout's own root instead of the parent, which bind
    // needs; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_mosque_silent_mode, parent, false);
    // Attaching is done by hand, so attachToParent true requires a non-null parent or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMosqueSilentModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break skips the return and lands after the block with id still set to the lookup that
    // failed. Example: if tvChangeTime is absent, the ten earlier lookups succeed and id becomes
    // R.id.tvChangeTime. The exception then names only tvChangeTime, even if tvTitle is missing
    // too, because later lookups never run.
    missingId: {
      id = R.id.autoStartPermissionLayout;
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

      // A root that is not a LinearLayout fails at this cast with ClassCastException, not with the
      // missing-view message.
      return new LayoutMosqueSilentModeBinding((LinearLayout) rootView, autoStartPermissionLayout,
          goToPermissionSettingButton, grantPermissionButton, grantPermissionMsg, layoutAutoSilent,
          permissionLayout, swOnOff, tvAutoSilent, tvAutoSilentModeEnaled, tvAutoStartMsg,
          tvChangeTime, tvTitle, tvUponSwOnOff);
    }
    // The block is left only by a break, so reaching here always means a lookup returned null;
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
