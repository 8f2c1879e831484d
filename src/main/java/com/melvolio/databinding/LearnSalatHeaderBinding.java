/*
 * Wraps the learn-salat header layout: a LinearLayout root, a RelativeLayout and four text views.
 * inflate loads the layout and passes the root to bind. bind takes the root itself as
 * layoutLearnSalatHeader, then looks up the other five children in order. It throws
 * NullPointerException naming the first missing child, or builds the holder through the private
 * constructor.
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
import com.utils.BanglaTextView;

public final class LearnSalatHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLearnSalatHeader;

  @NonNull
  public final RelativeLayout layoutPrayerTimes;

  @NonNull
  public final BanglaTextView tvArabicDate;

  @NonNull
  public final BanglaTextView tvEnglishDate;

  @NonNull
  public final BanglaTextView tvFirstPrayer;

  @NonNull
  public final BanglaTextView tvLastPrayer;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private LearnSalatHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLearnSalatHeader, @NonNull RelativeLayout layoutPrayerTimes,
      @NonNull BanglaTextView tvArabicDate, @NonNull BanglaTextView tvEnglishDate,
      @NonNull BanglaTextView tvFirstPrayer, @NonNull BanglaTextView tvLastPrayer) {
    this.rootView = rootView;
    this.layoutLearnSalatHeader = layoutLearnSalatHeader;
    this.layoutPrayerTimes = layoutPrayerTimes;
    this.tvArabicDate = tvArabicDate;
    this.tvEnglishDate = tvEnglishDate;
    this.tvFirstPrayer = tvFirstPrayer;
    this.tvLastPrayer = tvLastPrayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnSalatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnSalatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root layout params from the parent's type.
    // The root is then added by hand, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.learn_salat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnSalatHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root needs no lookup, so this step cannot fail on a missing id. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layoutLearnSalatHeader = (LinearLayout) rootView;

      // Order matters for the error: if both tvArabicDate and tvLastPrayer are absent, the break
      // happens with id set to R.id.tvArabicDate, so only that one is named.
      id = R.id.layoutPrayerTimes;
      RelativeLayout layoutPrayerTimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrayerTimes == null) {
        break missingId;
      }

      id = R.id.tvArabicDate;
      BanglaTextView tvArabicDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArabicDate == null) {
        break missingId;
      }

      id = R.id.tvEnglishDate;
      BanglaTextView tvEnglishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishDate == null) {
        break missingId;
      }

      id = R.id.tvFirstPrayer;
      BanglaTextView tvFirstPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPrayer == null) {
        break missingId;
      }

      id = R.id.tvLastPrayer;
      BanglaTextView tvLastPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrayer == null) {
        break missingId;
      }

      return new LearnSalatHeaderBinding((LinearLayout) rootView, layoutLearnSalatHeader,
          layoutPrayerTimes, tvArabicDate, tvEnglishDate, tvFirstPrayer, tvLastPrayer);
    }
    // Converts the id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
