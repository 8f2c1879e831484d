/*
 * Binds the eight text views of one monthly calendar row layout, all com.utils BanglaTextView, to
 * non-null fields. The inflate overloads build the layout and pass its root to bind. bind first
 * casts the root to LinearLayout, then looks up each text view by id in order, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

/**
 * Fields are assigned once in the private constructor, which only bind calls after every lookup
 * has succeeded.
 */
public final class LayoutMonthlyCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind obtains it by casting the root, not by looking up an id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView tvAsr;

  @NonNull
  public final BanglaTextView tvDate;

  @NonNull
  public final BanglaTextView tvDhuhr;

  @NonNull
  public final BanglaTextView tvIsha;

  @NonNull
  public final BanglaTextView tvIshraq;

  @NonNull
  public final BanglaTextView tvMagrib;

  @NonNull
  public final BanglaTextView tvSahri;

  @NonNull
  public final BanglaTextView tvSunrise;

  private LayoutMonthlyCalendarItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull BanglaTextView tvAsr,
      @NonNull BanglaTextView tvDate, @NonNull BanglaTextView tvDhuhr,
      @NonNull BanglaTextView tvIsha, @NonNull BanglaTextView tvIshraq,
      @NonNull BanglaTextView tvMagrib, @NonNull BanglaTextView tvSahri,
      @NonNull BanglaTextView tvSunrise) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvAsr = tvAsr;
    this.tvDate = tvDate;
    this.tvDhuhr = tvDhuhr;
    this.tvIsha = tvIsha;
    this.tvIshraq = tvIshraq;
    this.tvMagrib = tvMagrib;
    this.tvSahri = tvSahri;
    this.tvSunrise = tvSunrise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthlyCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthlyCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when attachToParent is true, which then needs
    // a non-null parent; the inflated row itself is what bind receives.
    View root = inflater.inflate(R.layout.layout_monthly_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthlyCalendarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all ids exist; id is still unassigned here, which is fine
      // because no break can happen before its first assignment.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvAsr;
      BanglaTextView tvAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvAsr == null) {
        break missingId;
      }

      id = R.id.tvDate;
      BanglaTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDhuhr;
      BanglaTextView tvDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (tvDhuhr == null) {
        break missingId;
      }

      id = R.id.tvIsha;
      BanglaTextView tvIsha = ViewBindings.findChildViewById(rootView, id);
      if (tvIsha == null) {
        break missingId;
      }

      id = R.id.tvIshraq;
      BanglaTextView tvIshraq = ViewBindings.findChildViewById(rootView, id);
      if (tvIshraq == null) {
        break missingId;
      }

      id = R.id.tvMagrib;
      BanglaTextView tvMagrib = ViewBindings.findChildViewById(rootView, id);
      if (tvMagrib == null) {
        break missingId;
      }

      id = R.id.tvSahri;
      BanglaTextView tvSahri = ViewBindings.findChildViewById(rootView, id);
      if (tvSahri == null) {
        break missingId;
      }

      id = R.id.tvSunrise;
      BanglaTextView tvSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvSunrise == null) {
        break missingId;
      }

      return new LayoutMonthlyCalendarItemBinding((LinearLayout) rootView, rootLayout, tvAsr,
          tvDate, tvDhuhr, tvIsha, tvIshraq, tvMagrib, tvSahri, tvSunrise);
    }
    // For example, if tvIsha is missing, tvAsr, tvDate and tvDhuhr are found, id stays
    // R.id.tvIsha, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
