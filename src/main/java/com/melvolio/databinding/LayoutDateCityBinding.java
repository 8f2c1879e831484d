/*
 * Binds the date-and-city header layout, whose root is a `CardView`, to typed fields. These
 * include a nested `LayoutCityBinding` for the included city selector. `inflate` creates the tree
 * and hands it to `bind`. `bind` takes the root as `cvHeader`, looks up ten descendants in a fixed
 * order, wraps the included one in its own binding class, and passes everything to the private
 * constructor. The first child that is not found ends `bind` with a `NullPointerException` naming
 * its id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutDateCityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final AppCompatImageView ivDateGregorianArrow;

  @NonNull
  public final AppCompatImageView ivNotifications;

  @NonNull
  public final AppCompatImageView ivProfileSettings;

  @NonNull
  public final LinearLayout layoutDateGregorian;

  @NonNull
  public final RelativeLayout layoutNotification;

  /**
   * Holds the `LayoutCityBinding` built in `bind` from the view with id `layoutSelectCity`, not
   * that view itself.
   */
  @NonNull
  public final LayoutCityBinding layoutSelectCity;

  @NonNull
  public final RelativeLayout relLayoutDateCity;

  @NonNull
  public final BanglaTextView tvDateGregorian;

  @NonNull
  public final BanglaTextView tvNotificationCounter1;

  @NonNull
  public final BanglaTextView tvNotificationCounter2;

  private LayoutDateCityBinding(@NonNull CardView rootView, @NonNull CardView cvHeader,
      @NonNull AppCompatImageView ivDateGregorianArrow,
      @NonNull AppCompatImageView ivNotifications,
      @NonNull AppCompatImageView ivProfileSettings,
      @NonNull LinearLayout layoutDateGregorian,
      @NonNull RelativeLayout layoutNotification,
      @NonNull LayoutCityBinding layoutSelectCity,
      @NonNull RelativeLayout relLayoutDateCity,
      @NonNull BanglaTextView tvDateGregorian,
      @NonNull BanglaTextView tvNotificationCounter1,
      @NonNull BanglaTextView tvNotificationCounter2) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.ivDateGregorianArrow = ivDateGregorianArrow;
    this.ivNotifications = ivNotifications;
    this.ivProfileSettings = ivProfileSettings;
    this.layoutDateGregorian = layoutDateGregorian;
    this.layoutNotification = layoutNotification;
    this.layoutSelectCity = layoutSelectCity;
    this.relLayoutDateCity = relLayoutDateCity;
    this.tvDateGregorian = tvDateGregorian;
    this.tvNotificationCounter1 = tvNotificationCounter1;
    this.tvNotificationCounter2 = tvNotificationCounter2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateCityBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so its root carries no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets `bind` run on the detached root. `attachToParent` true with
    // a null parent throws at `addView`.
    View root = inflater.inflate(R.layout.layout_date_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateCityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every lookup below writes `id` first, so whichever check breaks out leaves `id` pointing at
    // the missing view for the message after the block.
    missingId: {
      // The root is taken as `cvHeader` before any lookup, so a root that is not a `CardView`
      // fails with `ClassCastException` before any child is checked.
      CardView cvHeader = (CardView) rootView;

      id = R.id.ivDateGregorianArrow;
      AppCompatImageView ivDateGregorianArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDateGregorianArrow == null) {
        break missingId;
      }

      id = R.id.ivNotifications;
      AppCompatImageView ivNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifications == null) {
        break missingId;
      }

      id = R.id.ivProfileSettings;
      AppCompatImageView ivProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileSettings == null) {
        break missingId;
      }

      id = R.id.layoutDateGregorian;
      LinearLayout layoutDateGregorian = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateGregorian == null) {
        break missingId;
      }

      id = R.id.layoutNotification;
      RelativeLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }

      id = R.id.layoutSelectCity;
      // Found as a plain `View`, since only its presence is checked here; typed access comes from
      // the nested binding built next.
      View layoutSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCity == null) {
        break missingId;
      }
      // `id` still holds `R.id.layoutSelectCity` during this call. Anything thrown inside it is
      // not caught by this block and leaves this method unchanged.
      LayoutCityBinding binding_layoutSelectCity = LayoutCityBinding.bind(layoutSelectCity);

      id = R.id.relLayoutDateCity;
      RelativeLayout relLayoutDateCity = ViewBindings.findChildViewById(rootView, id);
      if (relLayoutDateCity == null) {
        break missingId;
      }

      id = R.id.tvDateGregorian;
      BanglaTextView tvDateGregorian = ViewBindings.findChildViewById(rootView, id);
      if (tvDateGregorian == null) {
        break missingId;
      }

      id = R.id.tvNotificationCounter1;
      BanglaTextView tvNotificationCounter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCounter1 == null) {
        break missingId;
      }

      id = R.id.tvNotificationCounter2;
      BanglaTextView tvNotificationCounter2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCounter2 == null) {
        break missingId;
      }

      return new LayoutDateCityBinding((CardView) rootView, cvHeader, ivDateGregorianArrow,
          ivNotifications, ivProfileSettings, layoutDateGregorian, layoutNotification,
          binding_layoutSelectCity, relLayoutDateCity, tvDateGregorian, tvNotificationCounter1,
          tvNotificationCounter2);
    }
    // Example: if every view up to `relLayoutDateCity` is found but `tvDateGregorian` is missing,
    // `id` stays `R.id.tvDateGregorian`, the exception names that resource, and the two
    // notification counters are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
