/*
 * Binds the views of the layout_sunrise_sunset layout: a RelativeLayout root that holds image,
 * container and text views for sunrise, noon and sunset. Both inflate methods turn the layout
 * resource into a view tree and pass its root to bind. bind looks up each required child by id and
 * then builds the holder, or it throws. Callers read the public final fields directly. Each field
 * is set once in the private constructor and never changes.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.melvolio.core_module.BanglaTextView;
import com.utils.AssetImageView;

/**
 * Instances come only from bind, which returns only after every lookup has succeeded, so no field
 * is null once an instance exists.
 */
public final class LayoutSunriseSunsetBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the same object as layoutSunriseSunset, because that field
   * holds the root cast to its type rather than a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AssetImageView ivNoon;

  @NonNull
  public final AssetImageView ivSunrise;

  @NonNull
  public final AssetImageView ivSunset;

  @NonNull
  public final LinearLayout layoutNoon;

  @NonNull
  public final LinearLayout layoutSunrise;

  /**
   * Not searched by id; bind stores the root view itself here.
   */
  @NonNull
  public final RelativeLayout layoutSunriseSunset;

  @NonNull
  public final LinearLayout layoutSunset;

  @NonNull
  public final BanglaTextView tvNoon;

  @NonNull
  public final BanglaTextView tvSunrise;

  @NonNull
  public final BanglaTextView tvSunset;

  private LayoutSunriseSunsetBinding(@NonNull RelativeLayout rootView,
      @NonNull AssetImageView ivNoon, @NonNull AssetImageView ivSunrise,
      @NonNull AssetImageView ivSunset, @NonNull LinearLayout layoutNoon,
      @NonNull LinearLayout layoutSunrise, @NonNull RelativeLayout layoutSunriseSunset,
      @NonNull LinearLayout layoutSunset, @NonNull BanglaTextView tvNoon,
      @NonNull BanglaTextView tvSunrise, @NonNull BanglaTextView tvSunset) {
    this.rootView = rootView;
    this.ivNoon = ivNoon;
    this.ivSunrise = ivSunrise;
    this.ivSunset = ivSunset;
    this.layoutNoon = layoutNoon;
    this.layoutSunrise = layoutSunrise;
    this.layoutSunriseSunset = layoutSunriseSunset;
    this.layoutSunset = layoutSunset;
    this.tvNoon = tvNoon;
    this.tvSunrise = tvSunrise;
    this.tvSunset = tvSunset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSunriseSunsetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the parent supplies no layout params and the root is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSunriseSunsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so root is the layout's
    // own top view rather than the parent. A given parent only supplies layout params. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_sunrise_sunset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSunriseSunsetBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the labelled block is left,
    // id still holds the view that was missing. The code after the block turns that id into the
    // exception message.
    int id;
    missingId: {
      id = R.id.ivNoon;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when no match is found.
      AssetImageView ivNoon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoon == null) {
        break missingId;
      }

      id = R.id.ivSunrise;
      AssetImageView ivSunrise = ViewBindings.findChildViewById(rootView, id);
      if (ivSunrise == null) {
        break missingId;
      }

      id = R.id.ivSunset;
      AssetImageView ivSunset = ViewBindings.findChildViewById(rootView, id);
      if (ivSunset == null) {
        break missingId;
      }

      id = R.id.layoutNoon;
      LinearLayout layoutNoon = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoon == null) {
        break missingId;
      }

      id = R.id.layoutSunrise;
      LinearLayout layoutSunrise = ViewBindings.findChildViewById(rootView, id);
      if (layoutSunrise == null) {
        break missingId;
      }

      // The root view is this container, so it is cast rather than looked up. A root that is not a
      // RelativeLayout throws ClassCastException here, after the first five lookups have passed.
      RelativeLayout layoutSunriseSunset = (RelativeLayout) rootView;

      id = R.id.layoutSunset;
      LinearLayout layoutSunset = ViewBindings.findChildViewById(rootView, id);
      if (layoutSunset == null) {
        break missingId;
      }

      id = R.id.tvNoon;
      BanglaTextView tvNoon = ViewBindings.findChildViewById(rootView, id);
      if (tvNoon == null) {
        break missingId;
      }

      id = R.id.tvSunrise;
      BanglaTextView tvSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvSunrise == null) {
        break missingId;
      }

      id = R.id.tvSunset;
      BanglaTextView tvSunset = ViewBindings.findChildViewById(rootView, id);
      if (tvSunset == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their views.
      return new LayoutSunriseSunsetBinding((RelativeLayout) rootView, ivNoon, ivSunrise, ivSunset,
          layoutNoon, layoutSunrise, layoutSunriseSunset, layoutSunset, tvNoon, tvSunrise,
          tvSunset);
    }
    // Converts the failing id into its resource name, giving a message such as "Missing required
    // view with ID: com.melvolio:id/tvNoon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
