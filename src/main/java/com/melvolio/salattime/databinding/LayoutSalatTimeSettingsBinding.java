/*
 * Binds the salat time settings layout, a column of cards that each pair a title text with a value
 * text, plus a checkbox, and exposes them as typed final fields. inflate reads the layout and
 * passes the root to bind. bind resolves each child by id in declaration order, with the root cast
 * into salatSettingsLayout midway, and builds the holder only after every lookup succeeds. Any
 * missing child stops the lookup at that point and raises a NullPointerException that carries the
 * resource name of the missing id.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class LayoutSalatTimeSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as salatSettingsLayout, because bind casts the root
   * once for each.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cvDefaultSettings;

  @NonNull
  public final CardView layoutAsrMethod;

  @NonNull
  public final CardView layoutCalcMethod;

  @NonNull
  public final CardView layoutDefaultSettings;

  @NonNull
  public final CardView layoutPrayerMethod;

  @NonNull
  public final LinearLayout salatSettingsLayout;

  @NonNull
  public final BanglaTextView tvAsrMethod;

  @NonNull
  public final BanglaTextView tvAsrMethodTitle;

  @NonNull
  public final BanglaTextView tvCalcMethod;

  @NonNull
  public final BanglaTextView tvCalcMethodTitle;

  @NonNull
  public final BanglaTextView tvDefaultSettings;

  @NonNull
  public final BanglaTextView tvPrayerMethod;

  @NonNull
  public final BanglaTextView tvPrayerMethodTitle;

  /**
   * Private; bind is the only caller, and it has verified all thirteen views before passing them
   * in.
   */
  private LayoutSalatTimeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cvDefaultSettings, @NonNull CardView layoutAsrMethod,
      @NonNull CardView layoutCalcMethod, @NonNull CardView layoutDefaultSettings,
      @NonNull CardView layoutPrayerMethod, @NonNull LinearLayout salatSettingsLayout,
      @NonNull BanglaTextView tvAsrMethod, @NonNull BanglaTextView tvAsrMethodTitle,
      @NonNull BanglaTextView tvCalcMethod, @NonNull BanglaTextView tvCalcMethodTitle,
      @NonNull BanglaTextView tvDefaultSettings, @NonNull BanglaTextView tvPrayerMethod,
      @NonNull BanglaTextView tvPrayerMethodTitle) {
    this.rootView = rootView;
    this.cvDefaultSettings = cvDefaultSettings;
    this.layoutAsrMethod = layoutAsrMethod;
    this.layoutCalcMethod = layoutCalcMethod;
    this.layoutDefaultSettings = layoutDefaultSettings;
    this.layoutPrayerMethod = layoutPrayerMethod;
    this.salatSettingsLayout = salatSettingsLayout;
    this.tvAsrMethod = tvAsrMethod;
    this.tvAsrMethodTitle = tvAsrMethodTitle;
    this.tvCalcMethod = tvCalcMethod;
    this.tvCalcMethodTitle = tvCalcMethodTitle;
    this.tvDefaultSettings = tvDefaultSettings;
    this.tvPrayerMethod = tvPrayerMethod;
    this.tvPrayerMethodTitle = tvPrayerMethodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets default layout params and stays detached.
   */
  @NonNull
  public static LayoutSalatTimeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalatTimeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand when asked, so the parent is used for layout
    // params in both cases. attachToParent set to true requires a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_salat_time_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalatTimeSettingsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, once a break leaves it, id still names the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.cvDefaultSettings;
      // Each lookup searches below the root and yields null if no view carries the id, which
      // triggers the break.
      AppCompatCheckBox cvDefaultSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvDefaultSettings == null) {
        break missingId;
      }

      id = R.id.layout_asr_method;
      CardView layoutAsrMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutAsrMethod == null) {
        break missingId;
      }

      id = R.id.layout_calc_method;
      CardView layoutCalcMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcMethod == null) {
        break missingId;
      }

      id = R.id.layout_default_settings;
      CardView layoutDefaultSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultSettings == null) {
        break missingId;
      }

      id = R.id.layout_prayer_method;
      CardView layoutPrayerMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrayerMethod == null) {
        break missingId;
      }

      // Taken from the root by a cast, so no id is involved and nothing can break here. A root of
      // another layout type fails with ClassCastException.
      LinearLayout salatSettingsLayout = (LinearLayout) rootView;

      id = R.id.tv_asr_method;
      BanglaTextView tvAsrMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrMethod == null) {
        break missingId;
      }

      id = R.id.tv_asr_method_title;
      BanglaTextView tvAsrMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrMethodTitle == null) {
        break missingId;
      }

      id = R.id.tv_calc_method;
      BanglaTextView tvCalcMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvCalcMethod == null) {
        break missingId;
      }

      id = R.id.tv_calc_method_title;
      BanglaTextView tvCalcMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalcMethodTitle == null) {
        break missingId;
      }

      id = R.id.tvDefaultSettings;
      BanglaTextView tvDefaultSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSettings == null) {
        break missingId;
      }

      id = R.id.tv_prayer_method;
      BanglaTextView tvPrayerMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerMethod == null) {
        break missingId;
      }

      id = R.id.tv_prayer_method_title;
      BanglaTextView tvPrayerMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerMethodTitle == null) {
        break missingId;
      }

      // Reaching this return means every lookup found its view, so all the @NonNull fields receive
      // real views.
      return new LayoutSalatTimeSettingsBinding((LinearLayout) rootView, cvDefaultSettings,
          layoutAsrMethod, layoutCalcMethod, layoutDefaultSettings, layoutPrayerMethod,
          salatSettingsLayout, tvAsrMethod, tvAsrMethodTitle, tvCalcMethod, tvCalcMethodTitle,
          tvDefaultSettings, tvPrayerMethod, tvPrayerMethodTitle);
    }
    // Example: if the card views and tv_asr_method are found but tv_asr_method_title is missing,
    // id equals R.id.tv_asr_method_title at the break, and the message ends with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
