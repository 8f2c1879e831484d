/*
 * Wraps the view tree of the layout_mosque_silent_mode layout in an object that holds typed
 * references to its root LinearLayout and thirteen descendant views, so callers use fields instead
 * of repeated id lookups. Both inflate overloads build the tree from the layout resource and then
 * hand it to bind, and callers that already hold an inflated tree can call bind directly. bind
 * either returns a fully populated binding or throws, so a returned instance never has a null
 * field.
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

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class LayoutMosqueSilentModeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that was passed to bind, cast to
   * LinearLayout.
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
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvUponSwOnOff;

  /**
   * Private, so every instance comes from bind, after each reference has been checked as non-null.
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
    // Inflates with no parent and does not attach, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMosqueSilentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the root; a non-null parent only supplies
    // layout parameters for it, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.layout_mosque_silent_mode, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutMosqueSilentModeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set for the error message.
    int id;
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

      // This id comes from com.melvolio.namajtime.R rather than com.melvolio.salattime.R, so the view must
      // carry that resource id in the layout.
      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUponSwOnOff;
      View tvUponSwOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvUponSwOnOff == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view message.
      return new LayoutMosqueSilentModeBinding((LinearLayout) rootView, autoStartPermissionLayout,
          goToPermissionSettingButton, grantPermissionButton, grantPermissionMsg, layoutAutoSilent,
          permissionLayout, swOnOff, tvAutoSilent, tvAutoSilentModeEnaled, tvAutoStartMsg,
          tvChangeTime, tvTitle, tvUponSwOnOff);
    }
    // getResourceName converts the numeric id into its "package:type/entry" name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
