/*
 * Holds typed references to the views of the setting_design_list layout: a CardView root, a
 * BanglaTextView for details, a TitleText title, an icon and a LabeledSwitch. inflate builds the
 * layout and hands it to bind. bind resolves details, icon, swOnOff and title by id in that order
 * and throws on the first one it cannot find. The root is reached twice, as rootView for getRoot()
 * and as the public rootLayout.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.melvolio.R;
import com.utils.BanglaTextView;
import com.utils.CustomText.TitleText;

public final class SettingDesignListBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It shares its object with rootLayout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BanglaTextView details;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final LabeledSwitch swOnOff;

  @NonNull
  public final TitleText title;

  private SettingDesignListBinding(@NonNull CardView rootView, @NonNull BanglaTextView details,
      @NonNull AppCompatImageView icon, @NonNull CardView rootLayout,
      @NonNull LabeledSwitch swOnOff, @NonNull TitleText title) {
    this.rootView = rootView;
    this.details = details;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.swOnOff = swOnOff;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDesignListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDesignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the return value is the CardView itself. It is then
    // attached below only on request. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_design_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDesignListBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and falls through to the throw, with id left at
    // the lookup that failed.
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

      // The root view doubles as rootLayout. A root that is not a CardView fails this cast with
      // ClassCastException before swOnOff and title are checked.
      CardView rootLayout = (CardView) rootView;

      id = R.id.swOnOff;
      LabeledSwitch swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.title;
      TitleText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SettingDesignListBinding((CardView) rootView, details, icon, rootLayout, swOnOff,
          title);
    }
    // The message reads "Missing required view with ID: " followed by the resource name of the
    // failed id, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
