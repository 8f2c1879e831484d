/*
 * Binds the date-and-city header layout: a LinearLayout root with a date button and its text, plus
 * arrow, settings, star and ad-info images and a RelativeLayout. inflate creates the tree and
 * hands the root to bind, which checks the seven children by ID in a fixed order and builds the
 * binding only if all are present. The container field is not looked up; it is the root view
 * itself.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

/**
 * A view binding class for the layout file {@code layout_date_city.xml}.
 */
@SuppressWarnings("ALL")
public final class LayoutDateCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to it instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BanglaTextView dateBtnText;

  @NonNull
  public final LinearLayout dateButton;

  @NonNull
  public final AppCompatImageView ivAdInfo;

  @NonNull
  public final AppCompatImageView ivDateArrow;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final RelativeLayout relLayoutDateCity;

  private LayoutDateCityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull BanglaTextView dateBtnText, @NonNull LinearLayout dateButton,
      @NonNull AppCompatImageView ivAdInfo, @NonNull AppCompatImageView ivDateArrow,
      @NonNull AppCompatImageView ivSettings, @NonNull AppCompatImageView ivStar,
      @NonNull RelativeLayout relLayoutDateCity) {
    this.rootView = rootView;
    this.container = container;
    this.dateBtnText = dateBtnText;
    this.dateButton = dateButton;
    this.ivAdInfo = ivAdInfo;
    this.ivDateArrow = ivDateArrow;
    this.ivSettings = ivSettings;
    this.ivStar = ivStar;
    this.relLayoutDateCity = relLayoutDateCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns this layout's root, while the parent
    // only supplies layout params. When attachToParent is true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_date_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any child lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in this order and stop at the first child not found, so only that one ID is
      // reported even if several are missing.
      id = R.id.dateBtnText;
      BanglaTextView dateBtnText = ViewBindings.findChildViewById(rootView, id);
      if (dateBtnText == null) {
        break missingId;
      }

      id = R.id.dateButton;
      LinearLayout dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.ivAdInfo;
      AppCompatImageView ivAdInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdInfo == null) {
        break missingId;
      }

      id = R.id.ivDateArrow;
      AppCompatImageView ivDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDateArrow == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivStar;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // Example: if every image is found but relLayoutDateCity is not, the break leaves id at this
      // value and the exception names relLayoutDateCity.
      id = R.id.relLayoutDateCity;
      RelativeLayout relLayoutDateCity = ViewBindings.findChildViewById(rootView, id);
      if (relLayoutDateCity == null) {
        break missingId;
      }

      return new LayoutDateCityBinding((LinearLayout) rootView, container, dateBtnText, dateButton,
          ivAdInfo, ivDateArrow, ivSettings, ivStar, relLayoutDateCity);
    }
    // getResourceName turns the int ID back into the resource's full name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
