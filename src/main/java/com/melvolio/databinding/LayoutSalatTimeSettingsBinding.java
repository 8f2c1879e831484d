/*
 * Binds the salat time settings screen section to typed references. inflate builds the view tree
 * from R.layout.layout_salat_time_settings and passes its root to bind. bind looks up each
 * required child by id and stores it in a public final field. The root LinearLayout is returned by
 * getRoot() and is also exposed as salatSettingsLayout. bind either returns a fully populated
 * binding or throws a NullPointerException naming the first id, in lookup order, that it could not
 * find, so no partly filled instance is ever built.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;
import com.utils.BanglaTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is final and set once, so a binding keeps pointing at the same views for its whole
 * life.
 */
public final class LayoutSalatTimeSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), the ViewBinding entry point that callers use to
   * add this section to a screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cvDefaultSettings;

  @NonNull
  public final CardView cvPrayerTimeManualAdjustment;

  @NonNull
  public final CardView layoutAsrMethod;

  @NonNull
  public final CardView layoutCalcMethod;

  @NonNull
  public final CardView layoutDefaultSettings;

  @NonNull
  public final CardView layoutPrayerCautionType;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * it.
   */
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
  public final BanglaTextView tvPrayerCautionType;

  @NonNull
  public final BanglaTextView tvPrayerCautionTypeTitle;

  @NonNull
  public final BanglaTextView tvPrayerTimeManualAdjustment;

  /**
   * Stores the references exactly as given, without checks; bind guarantees each one is non-null
   * before calling this.
   */
  private LayoutSalatTimeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cvDefaultSettings,
      @NonNull CardView cvPrayerTimeManualAdjustment, @NonNull CardView layoutAsrMethod,
      @NonNull CardView layoutCalcMethod, @NonNull CardView layoutDefaultSettings,
      @NonNull CardView layoutPrayerCautionType, @NonNull LinearLayout salatSettingsLayout,
      @NonNull BanglaTextView tvAsrMethod, @NonNull BanglaTextView tvAsrMethodTitle,
      @NonNull BanglaTextView tvCalcMethod, @NonNull BanglaTextView tvCalcMethodTitle,
      @NonNull BanglaTextView tvDefaultSettings, @NonNull BanglaTextView tvPrayerCautionType,
      @NonNull BanglaTextView tvPrayerCautionTypeTitle,
      @NonNull BanglaTextView tvPrayerTimeManualAdjustment) {
    this.rootView = rootView;
    this.cvDefaultSettings = cvDefaultSettings;
    this.cvPrayerTimeManualAdjustment = cvPrayerTimeManualAdjustment;
    this.layoutAsrMethod = layoutAsrMethod;
    this.layoutCalcMethod = layoutCalcMethod;
    this.layoutDefaultSettings = layoutDefaultSettings;
    this.layoutPrayerCautionType = layoutPrayerCautionType;
    this.salatSettingsLayout = salatSettingsLayout;
    this.tvAsrMethod = tvAsrMethod;
    this.tvAsrMethodTitle = tvAsrMethodTitle;
    this.tvCalcMethod = tvCalcMethod;
    this.tvCalcMethodTitle = tvCalcMethodTitle;
    this.tvDefaultSettings = tvDefaultSettings;
    this.tvPrayerCautionType = tvPrayerCautionType;
    this.tvPrayerCautionTypeTitle = tvPrayerCautionTypeTitle;
    this.tvPrayerTimeManualAdjustment = tvPrayerTimeManualAdjustment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. Because the inflater gets a null root, the layout's own
   * layout_* attributes are not turned into LayoutParams, so the caller must supply them when
   * adding the view somewhere.
   */
  @NonNull
  public static LayoutSalatTimeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalatTimeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that fit its type. false
    // keeps the inflater from attaching, so it returns the new root rather than the parent, and
    // bind receives the right view.
    View root = inflater.inflate(R.layout.layout_salat_time_settings, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalatTimeSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A labeled block stands in for a goto here. Any failed lookup breaks out past the return to
    // the error code below, so the success path is a single straight run.
    missingId: {
      id = R.id.cvDefaultSettings;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches, which the next check turns into a break.
      AppCompatCheckBox cvDefaultSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvDefaultSettings == null) {
        break missingId;
      }

      id = R.id.cvPrayerTimeManualAdjustment;
      CardView cvPrayerTimeManualAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (cvPrayerTimeManualAdjustment == null) {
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

      id = R.id.layout_prayer_caution_type;
      CardView layoutPrayerCautionType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrayerCautionType == null) {
        break missingId;
      }

      // A cast, not a lookup, because this id names the root view. If the root is not a
      // LinearLayout, this throws ClassCastException rather than the missing-view error.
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

      id = R.id.tv_prayer_caution_type;
      BanglaTextView tvPrayerCautionType = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerCautionType == null) {
        break missingId;
      }

      id = R.id.tv_prayer_caution_type_title;
      BanglaTextView tvPrayerCautionTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerCautionTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvPrayerTimeManualAdjustment;
      BanglaTextView tvPrayerTimeManualAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerTimeManualAdjustment == null) {
        break missingId;
      }

      // The final cast repeats the one above and cannot fail once it has passed there.
      return new LayoutSalatTimeSettingsBinding((LinearLayout) rootView, cvDefaultSettings,
          cvPrayerTimeManualAdjustment, layoutAsrMethod, layoutCalcMethod, layoutDefaultSettings,
          layoutPrayerCautionType, salatSettingsLayout, tvAsrMethod, tvAsrMethodTitle, tvCalcMethod,
          tvCalcMethodTitle, tvDefaultSettings, tvPrayerCautionType, tvPrayerCautionTypeTitle,
          tvPrayerTimeManualAdjustment);
    }
    // id still holds the last value assigned before the break. For example, if tv_calc_method is
    // absent, the earlier views pass and id equals R.id.tv_calc_method. getResourceName then gives
    // a package:id/tv_calc_method style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
