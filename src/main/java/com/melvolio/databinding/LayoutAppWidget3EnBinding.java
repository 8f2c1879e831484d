/*
 * Binds the children of one inflated layout, whose root is a RelativeLayout, to typed final fields
 * so callers can reach each view without looking it up again. An instance comes only from bind.
 * The inflate methods build the view tree and pass it to bind, or a caller can call bind directly
 * on a tree that already exists. bind looks up each required child by id in a fixed order and
 * builds the instance only when every lookup succeeds; the first absent id ends the search with an
 * exception that names it. The root is stored twice, as rootView for getRoot and as
 * layoutFullWidget.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class LayoutAppWidget3EnBinding implements ViewBinding {
  /**
   * Top-level view of the inflated tree, returned by getRoot; bind puts the same object in
   * layoutFullWidget, so the two fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and is set once by the constructor from a value bind has
   * already checked, so none is null on a built instance.
   */
  @NonNull
  public final Chronometer cmPrayerTimer;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivAsarBg;

  @NonNull
  public final ImageView ivAsarTime;

  @NonNull
  public final ImageView ivAsarTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDateHijri;

  @NonNull
  public final ImageView ivDateHijriDay;

  @NonNull
  public final ImageView ivDhuhrBg;

  @NonNull
  public final ImageView ivDhuhrTime;

  @NonNull
  public final ImageView ivDhuhrTitle;

  @NonNull
  public final ImageView ivFajarBg;

  @NonNull
  public final ImageView ivFajarTime;

  @NonNull
  public final ImageView ivFajarTitle;

  @NonNull
  public final ImageView ivImportantPrayer;

  @NonNull
  public final ImageView ivImportantPrayerName;

  @NonNull
  public final ImageView ivImportantPrayerTime;

  @NonNull
  public final ImageView ivIshaBg;

  @NonNull
  public final ImageView ivIshaTime;

  @NonNull
  public final ImageView ivIshaTitle;

  @NonNull
  public final ImageView ivMagribBg;

  @NonNull
  public final ImageView ivMagribTime;

  @NonNull
  public final ImageView ivMagribTitle;

  @NonNull
  public final ImageView ivRemainingPrayerTimeTitle;

  @NonNull
  public final LinearLayout layoutAsar;

  @NonNull
  public final LinearLayout layoutDhuhr;

  @NonNull
  public final LinearLayout layoutFajar;

  /**
   * Not found by id: bind casts the root itself into this field, so it holds the top of the tree
   * rather than one of its children.
   */
  @NonNull
  public final RelativeLayout layoutFullWidget;

  @NonNull
  public final RelativeLayout layoutImportant;

  @NonNull
  public final LinearLayout layoutIsha;

  @NonNull
  public final LinearLayout layoutMagrib;

  @NonNull
  public final LinearLayout layoutRemainingPrayerTime;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout prayerLayout;

  @NonNull
  public final TextView tvRemainingPrayerGap;

  /**
   * Private, so bind is the only way to build an instance; it copies the references it is given,
   * and bind has already stopped on any missing view before calling it.
   */
  private LayoutAppWidget3EnBinding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer cmPrayerTimer, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivAsarBg, @NonNull ImageView ivAsarTime,
      @NonNull ImageView ivAsarTitle, @NonNull ImageView ivBg, @NonNull ImageView ivDateHijri,
      @NonNull ImageView ivDateHijriDay, @NonNull ImageView ivDhuhrBg, @NonNull ImageView ivDhuhrTime,
      @NonNull ImageView ivDhuhrTitle, @NonNull ImageView ivFajarBg, @NonNull ImageView ivFajarTime,
      @NonNull ImageView ivFajarTitle, @NonNull ImageView ivImportantPrayer,
      @NonNull ImageView ivImportantPrayerName, @NonNull ImageView ivImportantPrayerTime,
      @NonNull ImageView ivIshaBg, @NonNull ImageView ivIshaTime, @NonNull ImageView ivIshaTitle,
      @NonNull ImageView ivMagribBg, @NonNull ImageView ivMagribTime,
      @NonNull ImageView ivMagribTitle, @NonNull ImageView ivRemainingPrayerTimeTitle,
      @NonNull LinearLayout layoutAsar, @NonNull LinearLayout layoutDhuhr,
      @NonNull LinearLayout layoutFajar, @NonNull RelativeLayout layoutFullWidget,
      @NonNull RelativeLayout layoutImportant, @NonNull LinearLayout layoutIsha,
      @NonNull LinearLayout layoutMagrib, @NonNull LinearLayout layoutRemainingPrayerTime,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout prayerLayout,
      @NonNull TextView tvRemainingPrayerGap) {
    this.rootView = rootView;
    this.cmPrayerTimer = cmPrayerTimer;
    this.headerLayout = headerLayout;
    this.ivAppIcon = ivAppIcon;
    this.ivAsarBg = ivAsarBg;
    this.ivAsarTime = ivAsarTime;
    this.ivAsarTitle = ivAsarTitle;
    this.ivBg = ivBg;
    this.ivDateHijri = ivDateHijri;
    this.ivDateHijriDay = ivDateHijriDay;
    this.ivDhuhrBg = ivDhuhrBg;
    this.ivDhuhrTime = ivDhuhrTime;
    this.ivDhuhrTitle = ivDhuhrTitle;
    this.ivFajarBg = ivFajarBg;
    this.ivFajarTime = ivFajarTime;
    this.ivFajarTitle = ivFajarTitle;
    this.ivImportantPrayer = ivImportantPrayer;
    this.ivImportantPrayerName = ivImportantPrayerName;
    this.ivImportantPrayerTime = ivImportantPrayerTime;
    this.ivIshaBg = ivIshaBg;
    this.ivIshaTime = ivIshaTime;
    this.ivIshaTitle = ivIshaTitle;
    this.ivMagribBg = ivMagribBg;
    this.ivMagribTime = ivMagribTime;
    this.ivMagribTitle = ivMagribTitle;
    this.ivRemainingPrayerTimeTitle = ivRemainingPrayerTimeTitle;
    this.layoutAsar = layoutAsar;
    this.layoutDhuhr = layoutDhuhr;
    this.layoutFajar = layoutFajar;
    this.layoutFullWidget = layoutFullWidget;
    this.layoutImportant = layoutImportant;
    this.layoutIsha = layoutIsha;
    this.layoutMagrib = layoutMagrib;
    this.layoutRemainingPrayerTime = layoutRemainingPrayerTime;
    this.mainLayout = mainLayout;
    this.prayerLayout = prayerLayout;
    this.tvRemainingPrayerGap = tvRemainingPrayerGap;
  }

  /**
   * Returns the root that bind cast to RelativeLayout, which is the view a caller places in a
   * hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent and no attaching, so the root's own layout_ attributes
   * get no layout parameters from a parent, and the caller must add the root somewhere.
   */
  @NonNull
  public static LayoutAppWidget3EnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added to it here; if
   * it is false, parent may be null.
   */
  @NonNull
  public static LayoutAppWidget3EnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so root is the layout's own
    // top view and not the parent; parent is still passed so the inflater can build the root's
    // layout parameters from it.
    View root = inflater.inflate(R.layout.layout_app_widget_3_en, parent, false);
    if (attachToParent) {
      // The root is added by hand after inflation so that root still refers to the new tree, which
      // is the tree bind has to search.
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if a required child is missing, the
    // exception comes after the root is already in parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. rootView must be a RelativeLayout, or the casts
   * below throw ClassCastException, which happens only after the lookups before them have run.
   */
  @NonNull
  public static LayoutAppWidget3EnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are missing, the
      // one reported is the earliest in this sequence.
      id = R.id.cmPrayerTimer;
      // findChildViewById searches the root's descendants and not the root itself. The declared
      // type is not checked first, so a view with this id but another class fails with
      // ClassCastException instead of the missing-view error.
      Chronometer cmPrayerTimer = ViewBindings.findChildViewById(rootView, id);
      if (cmPrayerTimer == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivAsarBg;
      ImageView ivAsarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAsarBg == null) {
        break missingId;
      }

      // Example: if the layout has no view with this id, the five lookups above succeed, id still
      // holds this value when the block is exited, and the exception message ends with the
      // resource name for ivAsarTime.
      id = R.id.ivAsarTime;
      ImageView ivAsarTime = ViewBindings.findChildViewById(rootView, id);
      if (ivAsarTime == null) {
        break missingId;
      }

      id = R.id.ivAsarTitle;
      ImageView ivAsarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivAsarTitle == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivDateHijri;
      ImageView ivDateHijri = ViewBindings.findChildViewById(rootView, id);
      if (ivDateHijri == null) {
        break missingId;
      }

      id = R.id.ivDateHijriDay;
      ImageView ivDateHijriDay = ViewBindings.findChildViewById(rootView, id);
      if (ivDateHijriDay == null) {
        break missingId;
      }

      id = R.id.ivDhuhrBg;
      ImageView ivDhuhrBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDhuhrBg == null) {
        break missingId;
      }

      id = R.id.ivDhuhrTime;
      ImageView ivDhuhrTime = ViewBindings.findChildViewById(rootView, id);
      if (ivDhuhrTime == null) {
        break missingId;
      }

      id = R.id.ivDhuhrTitle;
      ImageView ivDhuhrTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDhuhrTitle == null) {
        break missingId;
      }

      id = R.id.ivFajarBg;
      ImageView ivFajarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFajarBg == null) {
        break missingId;
      }

      id = R.id.ivFajarTime;
      ImageView ivFajarTime = ViewBindings.findChildViewById(rootView, id);
      if (ivFajarTime == null) {
        break missingId;
      }

      id = R.id.ivFajarTitle;
      ImageView ivFajarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivFajarTitle == null) {
        break missingId;
      }

      id = R.id.ivImportantPrayer;
      ImageView ivImportantPrayer = ViewBindings.findChildViewById(rootView, id);
      if (ivImportantPrayer == null) {
        break missingId;
      }

      id = R.id.ivImportantPrayerName;
      ImageView ivImportantPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (ivImportantPrayerName == null) {
        break missingId;
      }

      id = R.id.ivImportantPrayerTime;
      ImageView ivImportantPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (ivImportantPrayerTime == null) {
        break missingId;
      }

      id = R.id.ivIshaBg;
      ImageView ivIshaBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIshaBg == null) {
        break missingId;
      }

      id = R.id.ivIshaTime;
      ImageView ivIshaTime = ViewBindings.findChildViewById(rootView, id);
      if (ivIshaTime == null) {
        break missingId;
      }

      id = R.id.ivIshaTitle;
      ImageView ivIshaTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivIshaTitle == null) {
        break missingId;
      }

      id = R.id.ivMagribBg;
      ImageView ivMagribBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMagribBg == null) {
        break missingId;
      }

      id = R.id.ivMagribTime;
      ImageView ivMagribTime = ViewBindings.findChildViewById(rootView, id);
      if (ivMagribTime == null) {
        break missingId;
      }

      id = R.id.ivMagribTitle;
      ImageView ivMagribTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMagribTitle == null) {
        break missingId;
      }

      id = R.id.ivRemainingPrayerTimeTitle;
      ImageView ivRemainingPrayerTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRemainingPrayerTimeTitle == null) {
        break missingId;
      }

      id = R.id.layoutAsar;
      LinearLayout layoutAsar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAsar == null) {
        break missingId;
      }

      id = R.id.layoutDhuhr;
      LinearLayout layoutDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (layoutDhuhr == null) {
        break missingId;
      }

      id = R.id.layoutFajar;
      LinearLayout layoutFajar = ViewBindings.findChildViewById(rootView, id);
      if (layoutFajar == null) {
        break missingId;
      }

      // No lookup here, because the child search never matches the root's own id; the root is cast
      // directly and reaches the constructor twice, once as rootView and once as this field.
      RelativeLayout layoutFullWidget = (RelativeLayout) rootView;

      id = R.id.layoutImportant;
      RelativeLayout layoutImportant = ViewBindings.findChildViewById(rootView, id);
      if (layoutImportant == null) {
        break missingId;
      }

      id = R.id.layoutIsha;
      LinearLayout layoutIsha = ViewBindings.findChildViewById(rootView, id);
      if (layoutIsha == null) {
        break missingId;
      }

      id = R.id.layoutMagrib;
      LinearLayout layoutMagrib = ViewBindings.findChildViewById(rootView, id);
      if (layoutMagrib == null) {
        break missingId;
      }

      id = R.id.layoutRemainingPrayerTime;
      LinearLayout layoutRemainingPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemainingPrayerTime == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.prayerLayout;
      LinearLayout prayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (prayerLayout == null) {
        break missingId;
      }

      id = R.id.tvRemainingPrayerGap;
      TextView tvRemainingPrayerGap = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPrayerGap == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The arguments must stay in the constructor's
      // parameter order, since many neighbouring parameters share a type and a swap would still
      // compile.
      return new LayoutAppWidget3EnBinding((RelativeLayout) rootView, cmPrayerTimer, headerLayout,
          ivAppIcon, ivAsarBg, ivAsarTime, ivAsarTitle, ivBg, ivDateHijri, ivDateHijriDay,
          ivDhuhrBg, ivDhuhrTime, ivDhuhrTitle, ivFajarBg, ivFajarTime, ivFajarTitle,
          ivImportantPrayer, ivImportantPrayerName, ivImportantPrayerTime, ivIshaBg, ivIshaTime,
          ivIshaTitle, ivMagribBg, ivMagribTime, ivMagribTitle, ivRemainingPrayerTimeTitle,
          layoutAsar, layoutDhuhr, layoutFajar, layoutFullWidget, layoutImportant, layoutIsha,
          layoutMagrib, layoutRemainingPrayerTime, mainLayout, prayerLayout, tvRemainingPrayerGap);
    }
    // Runs only after a break, so id holds the id that failed; getResourceName turns it into a
    // name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers of bind and inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
