/*
 * Binds the layout_first_last_prayer_time resource to 23 typed child fields under a
 * ConstraintLayout root. The fields are four guidelines, three plain separators, two SunView
 * widgets, three image views, three nested layouts and eight BanglaTextView labels. inflate
 * creates the tree unattached, optionally adds it to the parent, and forwards it to bind. bind
 * resolves each child by id in declaration order and stops at the first absent one, throwing with
 * that id's resource name. The private constructor is called only after every child is found, so a
 * binding never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;
import com.utils.SunView;

public final class LayoutFirstLastPrayerTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each Guideline is required like every other child here. If its id is absent from the layout,
   * bind throws rather than leaving the field null.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatImageView ivFirstVerification;

  @NonNull
  public final AppCompatImageView ivLastVerification;

  /**
   * This layout, its header and its image are found anywhere beneath the root, not only as direct
   * children. Nesting them deeper in the layout does not change binding.
   */
  @NonNull
  public final RelativeLayout layoutFirstLastPrayer;

  @NonNull
  public final LinearLayout layoutFirstLastPrayerHeader;

  @NonNull
  public final AppCompatImageView layoutFirstLastPrayerImg;

  /**
   * This field is resolved from R.id.makruh_layout. The layout XML and the error message therefore
   * use the underscored id, not the field name.
   */
  @NonNull
  public final ConstraintLayout makruhLayout;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final SunView sunView;

  @NonNull
  public final SunView sunView2;

  @NonNull
  public final BanglaTextView tvFirstPrayer;

  @NonNull
  public final BanglaTextView tvIftarTime;

  @NonNull
  public final BanglaTextView tvIftarTitle;

  @NonNull
  public final BanglaTextView tvIshraqTime;

  @NonNull
  public final BanglaTextView tvIshraqTitle;

  @NonNull
  public final BanglaTextView tvLastPrayer;

  @NonNull
  public final BanglaTextView tvSahriTime;

  @NonNull
  public final BanglaTextView tvSahriTitle;

  /**
   * Like separator1 and separator2, this field is typed as plain View, so any view class carrying
   * the id passes the lookup.
   */
  @NonNull
  public final View viewPrayerSeparator;

  /**
   * Parameters are positional and many share a type: eight BanglaTextView, four Guideline, three
   * plain View and three AppCompatImageView. A swapped argument therefore still compiles and
   * silently binds the wrong view to a field.
   */
  private LayoutFirstLastPrayerTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull AppCompatImageView ivFirstVerification,
      @NonNull AppCompatImageView ivLastVerification,
      @NonNull RelativeLayout layoutFirstLastPrayer,
      @NonNull LinearLayout layoutFirstLastPrayerHeader,
      @NonNull AppCompatImageView layoutFirstLastPrayerImg, @NonNull ConstraintLayout makruhLayout,
      @NonNull View separator1, @NonNull View separator2, @NonNull SunView sunView,
      @NonNull SunView sunView2, @NonNull BanglaTextView tvFirstPrayer,
      @NonNull BanglaTextView tvIftarTime, @NonNull BanglaTextView tvIftarTitle,
      @NonNull BanglaTextView tvIshraqTime, @NonNull BanglaTextView tvIshraqTitle,
      @NonNull BanglaTextView tvLastPrayer, @NonNull BanglaTextView tvSahriTime,
      @NonNull BanglaTextView tvSahriTitle, @NonNull View viewPrayerSeparator) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivFirstVerification = ivFirstVerification;
    this.ivLastVerification = ivLastVerification;
    this.layoutFirstLastPrayer = layoutFirstLastPrayer;
    this.layoutFirstLastPrayerHeader = layoutFirstLastPrayerHeader;
    this.layoutFirstLastPrayerImg = layoutFirstLastPrayerImg;
    this.makruhLayout = makruhLayout;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.sunView = sunView;
    this.sunView2 = sunView2;
    this.tvFirstPrayer = tvFirstPrayer;
    this.tvIftarTime = tvIftarTime;
    this.tvIftarTitle = tvIftarTitle;
    this.tvIshraqTime = tvIshraqTime;
    this.tvIshraqTitle = tvIshraqTitle;
    this.tvLastPrayer = tvLastPrayer;
    this.tvSahriTime = tvSahriTime;
    this.tvSahriTitle = tvSahriTitle;
    this.viewPrayerSeparator = viewPrayerSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstLastPrayerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params, and its XML layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirstLastPrayerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses parent for layout params. The actual add
    // is the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_first_last_prayer_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFirstLastPrayerTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every search and read only after a break, so the exception always
    // names the view that failed. Lookups run in field order: a layout missing both guideline3 and
    // tvLastPrayer reports guideline3, and nothing after it is searched.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ivFirstVerification;
      AppCompatImageView ivFirstVerification = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstVerification == null) {
        break missingId;
      }

      id = R.id.ivLastVerification;
      AppCompatImageView ivLastVerification = ViewBindings.findChildViewById(rootView, id);
      if (ivLastVerification == null) {
        break missingId;
      }

      id = R.id.layoutFirstLastPrayer;
      RelativeLayout layoutFirstLastPrayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstLastPrayer == null) {
        break missingId;
      }

      id = R.id.layoutFirstLastPrayerHeader;
      LinearLayout layoutFirstLastPrayerHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstLastPrayerHeader == null) {
        break missingId;
      }

      id = R.id.layoutFirstLastPrayerImg;
      AppCompatImageView layoutFirstLastPrayerImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstLastPrayerImg == null) {
        break missingId;
      }

      // This is the only lookup whose resource id differs from its field name.
      id = R.id.makruh_layout;
      ConstraintLayout makruhLayout = ViewBindings.findChildViewById(rootView, id);
      if (makruhLayout == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.sunView;
      // Assigning to SunView checks the found view's class. A view with this id but another type
      // throws ClassCastException here instead of reaching the break.
      SunView sunView = ViewBindings.findChildViewById(rootView, id);
      if (sunView == null) {
        break missingId;
      }

      id = R.id.sunView2;
      SunView sunView2 = ViewBindings.findChildViewById(rootView, id);
      if (sunView2 == null) {
        break missingId;
      }

      id = R.id.tvFirstPrayer;
      BanglaTextView tvFirstPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPrayer == null) {
        break missingId;
      }

      id = R.id.tvIftarTime;
      BanglaTextView tvIftarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIftarTime == null) {
        break missingId;
      }

      id = R.id.tvIftarTitle;
      BanglaTextView tvIftarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIftarTitle == null) {
        break missingId;
      }

      id = R.id.tvIshraqTime;
      BanglaTextView tvIshraqTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIshraqTime == null) {
        break missingId;
      }

      id = R.id.tvIshraqTitle;
      BanglaTextView tvIshraqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIshraqTitle == null) {
        break missingId;
      }

      id = R.id.tvLastPrayer;
      BanglaTextView tvLastPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrayer == null) {
        break missingId;
      }

      id = R.id.tvSahriTime;
      BanglaTextView tvSahriTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSahriTime == null) {
        break missingId;
      }

      id = R.id.tvSahriTitle;
      BanglaTextView tvSahriTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSahriTitle == null) {
        break missingId;
      }

      id = R.id.viewPrayerSeparator;
      View viewPrayerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewPrayerSeparator == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root. The arguments must keep the constructor's
      // parameter order, since same-typed views are otherwise indistinguishable.
      return new LayoutFirstLastPrayerTimeBinding((ConstraintLayout) rootView, guideline1,
          guideline2, guideline3, guideline4, ivFirstVerification, ivLastVerification,
          layoutFirstLastPrayer, layoutFirstLastPrayerHeader, layoutFirstLastPrayerImg,
          makruhLayout, separator1, separator2, sunView, sunView2, tvFirstPrayer, tvIftarTime,
          tvIftarTitle, tvIshraqTime, tvIshraqTitle, tvLastPrayer, tvSahriTime, tvSahriTitle,
          viewPrayerSeparator);
    }
    // getResourceName gives the full package:type/entry form. The message therefore shows the id
    // as written in resources, for example ending in id/makruh_layout rather than makruhLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
