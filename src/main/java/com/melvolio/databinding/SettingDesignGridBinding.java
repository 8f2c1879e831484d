/*
 * Holds typed references to the views of the setting_design_grid layout: a LinearLayout root, two
 * BanglaTextViews (details and title), an icon and a LabeledSwitch. An instance comes either from
 * inflate, which builds the layout and passes its root to bind, or from bind called directly on an
 * already inflated view. bind looks up each child by id and stops at the first one that is absent,
 * so any returned object has every field filled.
 */
package com.melvolio.databinding;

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
import com.melvolio.R;
import com.utils.BanglaTextView;

public final class SettingDesignGridBinding implements ViewBinding {
  /**
   * Backs getRoot(). It is the same object as rootLayout, because bind passes the root view for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaTextView details;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LabeledSwitch swOnOff;

  @NonNull
  public final BanglaTextView title;

  /**
   * Private, so bind is the only way to build an instance, and it runs only after every lookup has
   * succeeded.
   */
  private SettingDesignGridBinding(@NonNull LinearLayout rootView, @NonNull BanglaTextView details,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout rootLayout,
      @NonNull LabeledSwitch swOnOff, @NonNull BanglaTextView title) {
    this.rootView = rootView;
    this.details = details;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.swOnOff = swOnOff;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDesignGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is not attached to anything and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDesignGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root instead
    // of parent. The root is added to parent by hand below, and a given parent still supplies
    // layout params. Passing attachToParent as true needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.setting_design_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDesignGridBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block. Each failed lookup breaks out while id still holds the id it searched for,
    // so the exception after the block names the first missing view. For example, a layout missing
    // both swOnOff and title reports only swOnOff.
    missingId: {
      id = R.id.details;
      BanglaTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up. If the layout root is not a LinearLayout,
      // this throws ClassCastException instead of the missing-view exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.swOnOff;
      LabeledSwitch swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.title;
      BanglaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SettingDesignGridBinding((LinearLayout) rootView, details, icon, rootLayout,
          swOnOff, title);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
