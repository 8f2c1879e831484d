/*
 * Binds the views of the layout_app_widget_2 layout to typed fields. The layout can be inflated
 * through inflate, or an existing view tree can be wrapped through bind. Both paths end in bind,
 * which looks up each required child by its resource id. bind then hands every view to the private
 * constructor, so a binding only exists once all of its views were found. If any view is absent,
 * bind throws instead of returning a partly filled binding.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class LayoutAppWidget2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind passes the same object here and to
   * layoutFullWidget, so the two always refer to one view.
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
  public final ImageView ivHadith;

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
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final ImageView ivWeatherTemp;

  /**
   * Not looked up by id. bind fills it by casting the root view itself, so it is the same
   * RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout layoutFullWidget;

  @NonNull
  public final LinearLayout layoutSunrise;

  @NonNull
  public final LinearLayout layoutSunset;

  @NonNull
  public final LinearLayout layoutWeather;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Only field typed as TextClock; every other leaf view in this binding is an ImageView.
   */
  @NonNull
  public final TextClock tvClock;

  private LayoutAppWidget2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ImageView ivBg, @NonNull ImageView ivBnEn,
      @NonNull ImageView ivCelsius, @NonNull ImageView ivCity, @NonNull ImageView ivDateBng,
      @NonNull ImageView ivDateEng, @NonNull ImageView ivDateHijri, @NonNull ImageView ivDua,
      @NonNull ImageView ivHadith, @NonNull ImageView ivPrintedQuran, @NonNull ImageView ivProfile,
      @NonNull ImageView ivQuran, @NonNull ImageView ivRefreshWeather,
      @NonNull ImageView ivSalatTime, @NonNull ImageView ivSalatTimeText,
      @NonNull ImageView ivSeparator, @NonNull ImageView ivSunriseIcon,
      @NonNull ImageView ivSunriseTxt, @NonNull ImageView ivSunsetIcon,
      @NonNull ImageView ivSunsetTxt, @NonNull ImageView ivTime, @NonNull ImageView ivWeatherIcon,
      @NonNull ImageView ivWeatherTemp, @NonNull RelativeLayout layoutFullWidget,
      @NonNull LinearLayout layoutSunrise, @NonNull LinearLayout layoutSunset,
      @NonNull LinearLayout layoutWeather, @NonNull RelativeLayout mainLayout,
      @NonNull TextClock tvClock) {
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
    this.ivHadith = ivHadith;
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
    this.ivTime = ivTime;
    this.ivWeatherIcon = ivWeatherIcon;
    this.ivWeatherTemp = ivWeatherTemp;
    this.layoutFullWidget = layoutFullWidget;
    this.layoutSunrise = layoutSunrise;
    this.layoutSunset = layoutSunset;
    this.layoutWeather = layoutWeather;
    this.mainLayout = mainLayout;
    this.tvClock = tvClock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was given to bind. Callers attach or display this view, not the
    // individual fields.
    return rootView;
  }

  @NonNull
  public static LayoutAppWidget2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. Because LayoutInflater gets a null parent here,
    // it cannot build layout params for the root from a parent, so those params are left unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With false,
    // LayoutInflater returns the inflated layout root rather than the parent. The parent still
    // serves to build the root's layout params. Attaching is then done by hand, so that bind below
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_app_widget_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppWidget2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break, the code below the block still knows
    // which view was missing.
    int id;
    // Labeled block used as an early exit. Any failed lookup breaks out past the constructor call
    // straight to the throw at the end, so no binding is built from a partial set of views.
    missingId: {
      id = R.id.headerLayout;
      // ViewBindings.findChildViewById searches the descendants of rootView by id and returns null
      // when none matches. The null result is what triggers the break.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Lookups run in field order, and the first missing id stops the chain. For example, if both
      // ivDua and ivQuran were absent, only ivDua's name would appear in the exception, because
      // ivDua is checked first.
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

      id = R.id.ivHadith;
      ImageView ivHadith = ViewBindings.findChildViewById(rootView, id);
      if (ivHadith == null) {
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

      // The root takes no lookup and no null check here; the cast alone fills this field. A root
      // that is not a RelativeLayout fails with a ClassCastException at this point, not with the
      // missing-id exception.
      RelativeLayout layoutFullWidget = (RelativeLayout) rootView;

      // The lookups resume after the root cast, continuing in field order.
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

      // Last lookup in the chain. Passing it means every required view was found, so the return
      // below cannot receive a null argument.
      id = R.id.tvClock;
      TextClock tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and layoutFullWidget are passed
      // the same object.
      return new LayoutAppWidget2Binding((RelativeLayout) rootView, headerLayout, ivBg, ivBnEn,
          ivCelsius, ivCity, ivDateBng, ivDateEng, ivDateHijri, ivDua, ivHadith, ivPrintedQuran,
          ivProfile, ivQuran, ivRefreshWeather, ivSalatTime, ivSalatTimeText, ivSeparator,
          ivSunriseIcon, ivSunriseTxt, ivSunsetIcon, ivSunsetTxt, ivTime, ivWeatherIcon,
          ivWeatherTemp, layoutFullWidget, layoutSunrise, layoutSunset, layoutWeather, mainLayout,
          tvClock);
    }
    // Reached only through a break. At that point id still holds the failed lookup's value, and
    // getResourceName turns that int into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with an exception rather than returning null. Callers therefore
    // never receive a binding whose fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
