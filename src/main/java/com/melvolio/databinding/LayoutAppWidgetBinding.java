/*
 * Binds the views of the layout_app_widget layout to typed fields. The inflate overloads inflate
 * that layout unattached and hand its root to bind. bind requires a RelativeLayout root and looks
 * up twenty-eight children by id in a fixed order. The root itself fills layoutFullWidget as well
 * as rootView, so those two fields name the same view. A binding exists only after every lookup
 * has returned a view; the first one that returns nothing ends the search, and bind throws with
 * that view's resource name.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class LayoutAppWidgetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated layout root, and bind passes the same object in as
   * layoutFullWidget.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBnEn;

  @NonNull
  public final ImageView ivCelsius;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivDateBng;

  @NonNull
  public final ImageView ivDateEng;

  @NonNull
  public final ImageView ivDateHijri;

  @NonNull
  public final ImageView ivDua;

  @NonNull
  public final ImageView ivPrintedQuran;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivQuran;

  @NonNull
  public final ImageView ivRefreshWeather;

  @NonNull
  public final ImageView ivSalatTime;

  @NonNull
  public final ImageView ivSalatTimeText;

  @NonNull
  public final ImageView ivSeparator;

  @NonNull
  public final ImageView ivSunriseIcon;

  @NonNull
  public final ImageView ivSunriseTxt;

  @NonNull
  public final ImageView ivSunsetIcon;

  @NonNull
  public final ImageView ivSunsetTxt;

  @NonNull
  public final ImageView ivTasbih;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final ImageView ivWeatherTemp;

  /**
   * Not a child: set from the root by a cast, so it is the same instance that getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutFullWidget;

  @NonNull
  public final LinearLayout layoutSunrise;

  @NonNull
  public final LinearLayout layoutSunset;

  @NonNull
  public final LinearLayout layoutWeather;

  /**
   * Unlike layoutFullWidget, this is a separate RelativeLayout found under the root by its own id;
   * a layout without it fails bind.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Private so that instances come only from bind, which passes in views already checked for null.
   * Parameter order must match the call in bind: many parameters share the ImageView type, so a
   * swap would still compile and silently bind the wrong view.
   */
  private LayoutAppWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ImageView ivBg, @NonNull ImageView ivBnEn,
      @NonNull ImageView ivCelsius, @NonNull ImageView ivCity, @NonNull ImageView ivDateBng,
      @NonNull ImageView ivDateEng, @NonNull ImageView ivDateHijri, @NonNull ImageView ivDua,
      @NonNull ImageView ivPrintedQuran, @NonNull ImageView ivProfile, @NonNull ImageView ivQuran,
      @NonNull ImageView ivRefreshWeather, @NonNull ImageView ivSalatTime,
      @NonNull ImageView ivSalatTimeText, @NonNull ImageView ivSeparator,
      @NonNull ImageView ivSunriseIcon, @NonNull ImageView ivSunriseTxt,
      @NonNull ImageView ivSunsetIcon, @NonNull ImageView ivSunsetTxt, @NonNull ImageView ivTasbih,
      @NonNull ImageView ivTime, @NonNull ImageView ivWeatherIcon,
      @NonNull ImageView ivWeatherTemp, @NonNull RelativeLayout layoutFullWidget,
      @NonNull LinearLayout layoutSunrise, @NonNull LinearLayout layoutSunset,
      @NonNull LinearLayout layoutWeather, @NonNull RelativeLayout mainLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.ivBg = ivBg;
    this.ivBnEn = ivBnEn;
    this.ivCelsius = ivCelsius;
    this.ivCity = ivCity;
    this.ivDateBng = ivDateBng;
    this.ivDateEng = ivDateEng;
    this.ivDateHijri = ivDateHijri;
    this.ivDua = ivDua;
    this.ivPrintedQuran = ivPrintedQuran;
    this.ivProfile = ivProfile;
    this.ivQuran = ivQuran;
    this.ivRefreshWeather = ivRefreshWeather;
    this.ivSalatTime = ivSalatTime;
    this.ivSalatTimeText = ivSalatTimeText;
    this.ivSeparator = ivSeparator;
    this.ivSunriseIcon = ivSunriseIcon;
    this.ivSunriseTxt = ivSunriseTxt;
    this.ivSunsetIcon = ivSunsetIcon;
    this.ivSunsetTxt = ivSunsetTxt;
    this.ivTasbih = ivTasbih;
    this.ivTime = ivTime;
    this.ivWeatherIcon = ivWeatherIcon;
    this.ivWeatherTemp = ivWeatherTemp;
    this.layoutFullWidget = layoutFullWidget;
    this.layoutSunrise = layoutSunrise;
    this.layoutSunset = layoutSunset;
    this.layoutWeather = layoutWeather;
    this.mainLayout = mainLayout;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a true value would make the inflater return the parent,
    // and bind would then search from the wrong root.
    View root = inflater.inflate(R.layout.layout_app_widget, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, and id is reassigned before
      // each one, so at any break it holds exactly the id whose view came back null.
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Each ImageView is required; a layout variant that drops any one of them makes bind throw
      // rather than leave a null field.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBnEn;
      ImageView ivBnEn = ViewBindings.findChildViewById(rootView, id);
      if (ivBnEn == null) {
        break missingId;
      }

      id = R.id.ivCelsius;
      ImageView ivCelsius = ViewBindings.findChildViewById(rootView, id);
      if (ivCelsius == null) {
        break missingId;
      }

      id = R.id.ivCity;
      ImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.ivDateBng;
      ImageView ivDateBng = ViewBindings.findChildViewById(rootView, id);
      if (ivDateBng == null) {
        break missingId;
      }

      id = R.id.ivDateEng;
      ImageView ivDateEng = ViewBindings.findChildViewById(rootView, id);
      if (ivDateEng == null) {
        break missingId;
      }

      id = R.id.ivDateHijri;
      ImageView ivDateHijri = ViewBindings.findChildViewById(rootView, id);
      if (ivDateHijri == null) {
        break missingId;
      }

      id = R.id.ivDua;
      ImageView ivDua = ViewBindings.findChildViewById(rootView, id);
      if (ivDua == null) {
        break missingId;
      }

      id = R.id.ivPrintedQuran;
      ImageView ivPrintedQuran = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintedQuran == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivQuran;
      ImageView ivQuran = ViewBindings.findChildViewById(rootView, id);
      if (ivQuran == null) {
        break missingId;
      }

      id = R.id.ivRefreshWeather;
      ImageView ivRefreshWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshWeather == null) {
        break missingId;
      }

      id = R.id.ivSalatTime;
      ImageView ivSalatTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSalatTime == null) {
        break missingId;
      }

      id = R.id.ivSalatTimeText;
      ImageView ivSalatTimeText = ViewBindings.findChildViewById(rootView, id);
      if (ivSalatTimeText == null) {
        break missingId;
      }

      id = R.id.ivSeparator;
      ImageView ivSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparator == null) {
        break missingId;
      }

      id = R.id.ivSunriseIcon;
      ImageView ivSunriseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSunriseIcon == null) {
        break missingId;
      }

      id = R.id.ivSunriseTxt;
      ImageView ivSunriseTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivSunriseTxt == null) {
        break missingId;
      }

      id = R.id.ivSunsetIcon;
      ImageView ivSunsetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSunsetIcon == null) {
        break missingId;
      }

      id = R.id.ivSunsetTxt;
      ImageView ivSunsetTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivSunsetTxt == null) {
        break missingId;
      }

      id = R.id.ivTasbih;
      ImageView ivTasbih = ViewBindings.findChildViewById(rootView, id);
      if (ivTasbih == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ivWeatherTemp;
      ImageView ivWeatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherTemp == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, in its constructor slot between the
      // image views and the remaining layouts. A root that is not a RelativeLayout fails here with
      // a ClassCastException, but only after the first twenty-four lookups have passed.
      RelativeLayout layoutFullWidget = (RelativeLayout) rootView;

      // The sunrise, sunset and weather groups are looked up after the image views. When several
      // views are missing, this order decides only which id the exception reports.
      id = R.id.layoutSunrise;
      LinearLayout layoutSunrise = ViewBindings.findChildViewById(rootView, id);
      if (layoutSunrise == null) {
        break missingId;
      }

      id = R.id.layoutSunset;
      LinearLayout layoutSunset = ViewBindings.findChildViewById(rootView, id);
      if (layoutSunset == null) {
        break missingId;
      }

      id = R.id.layoutWeather;
      LinearLayout layoutWeather = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeather == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the root is cast again for the
      // rootView slot.
      return new LayoutAppWidgetBinding((RelativeLayout) rootView, headerLayout, ivBg, ivBnEn,
          ivCelsius, ivCity, ivDateBng, ivDateEng, ivDateHijri, ivDua, ivPrintedQuran, ivProfile,
          ivQuran, ivRefreshWeather, ivSalatTime, ivSalatTimeText, ivSeparator, ivSunriseIcon,
          ivSunriseTxt, ivSunsetIcon, ivSunsetTxt, ivTasbih, ivTime, ivWeatherIcon, ivWeatherTemp,
          layoutFullWidget, layoutSunrise, layoutSunset, layoutWeather, mainLayout);
    }
    // Example: if ivTasbih is missing from the inflated layout, id still holds R.id.ivTasbih and
    // the message ends with id/ivTasbih. An id that has no resource name would make
    // getResourceName throw a Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
