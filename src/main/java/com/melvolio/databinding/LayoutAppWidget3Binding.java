/*
 * Wraps a view tree inflated from R.layout.layout_app_widget_3, whose root must be a
 * RelativeLayout, and exposes its child views as final public fields. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, and then hand the root
 * to bind. bind looks up every view by id in a fixed order and passes them to the private
 * constructor. If any lookup finds nothing, it throws with the resource name of the first missing
 * id. A binding object is only ever returned with every field set.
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

/**
 * The unchecked suppression covers the generic return of ViewBindings.findChildViewById, which is
 * assigned straight to typed locals. A view with the right id but the wrong class therefore fails
 * with a ClassCastException at that assignment, not with the missing-view exception.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LayoutAppWidget3Binding implements ViewBinding {

  // Backs getRoot. bind casts the same root object for this field and for layoutFullWidget, so
  // both refer to one view.
  @NonNull
  private final RelativeLayout rootView;

  // This view is the first one bind checks, so a layout that lacks it fails before any other
  // lookup is tried.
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

  // Unlike every other field, this one is not found by id. bind takes it from the root passed in,
  // so it is the same object that getRoot returns.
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

  // The constructor is private, so instances come only from bind. Its parameters are positional
  // and follow the field order. If two adjacent parameters of the same view type are swapped, the
  // code still compiles but the fields hold the wrong views, so bind's call must change in step
  // with this list.
  private LayoutAppWidget3Binding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer cmPrayerTimer, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivAsarBg, @NonNull ImageView ivAsarTime,
      @NonNull ImageView ivAsarTitle, @NonNull ImageView ivBg, @NonNull ImageView ivDateHijri,
      @NonNull ImageView ivDateHijriDay, @NonNull ImageView ivDhuhrBg,
      @NonNull ImageView ivDhuhrTime, @NonNull ImageView ivDhuhrTitle, @NonNull ImageView ivFajarBg,
      @NonNull ImageView ivFajarTime, @NonNull ImageView ivFajarTitle,
      @NonNull ImageView ivImportantPrayer, @NonNull ImageView ivImportantPrayerName,
      @NonNull ImageView ivImportantPrayerTime, @NonNull ImageView ivIshaBg,
      @NonNull ImageView ivIshaTime, @NonNull ImageView ivIshaTitle,
      @NonNull ImageView ivMagribBg, @NonNull ImageView ivMagribTime,
      @NonNull ImageView ivMagribTitle, @NonNull ImageView ivRemainingPrayerTimeTitle,
      @NonNull LinearLayout layoutAsar, @NonNull LinearLayout layoutDhuhr,
      @NonNull LinearLayout layoutFajar, @NonNull RelativeLayout layoutFullWidget,
      @NonNull RelativeLayout layoutImportant, @NonNull LinearLayout layoutIsha,
      @NonNull LinearLayout layoutMagrib, @NonNull LinearLayout layoutRemainingPrayerTime,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout prayerLayout,
      @NonNull TextView tvRemainingPrayerGap) {
    // References are stored as given, with no checks here. The non-null guarantee rests on bind,
    // which rejects any missing view before it calls this constructor.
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // Passes no parent, so the view is neither attached nor given layout params built from a parent.
  @NonNull
  public static LayoutAppWidget3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppWidget3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so addView below is the only place attachment
    // happens. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.layout_app_widget_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before the lookups, so even if bind throws, the inflated view is already
    // in parent.
    return bind(root);
  }

  @NonNull
  public static LayoutAppWidget3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block splits success from failure. A successful path returns from inside the
    // block, so the code after it runs only when some lookup breaks out.
    missingId: {
      id = R.id.cmPrayerTimer;
      // The lookup returns null when no view with this id is found under rootView. That null is
      // what triggers the break, and id still holds the failed lookup's value.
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

      // No lookup or null check is needed here, because the root itself serves as this view. This
      // is also the first cast of rootView, so a root of another type throws ClassCastException at
      // this point.
      RelativeLayout layoutFullWidget = (RelativeLayout) rootView;

      // This lookup comes after the cast, so a layout with a wrong root type and no
      // layoutImportant reports the cast failure, not the missing view.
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

      // This is the last check. Because the lookups run in field order, the exception names only
      // the first missing view. For example, if both ivBg and mainLayout are absent, the message
      // names ivBg.
      id = R.id.tvRemainingPrayerGap;
      TextView tvRemainingPrayerGap = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPrayerGap == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's first argument, so this field and
      // layoutFullWidget hold the same instance.
      return new LayoutAppWidget3Binding((RelativeLayout) rootView, cmPrayerTimer, headerLayout,
          ivAppIcon, ivAsarBg, ivAsarTime, ivAsarTitle, ivBg, ivDateHijri, ivDateHijriDay,
          ivDhuhrBg, ivDhuhrTime, ivDhuhrTitle, ivFajarBg, ivFajarTime, ivFajarTitle,
          ivImportantPrayer, ivImportantPrayerName, ivImportantPrayerTime, ivIshaBg, ivIshaTime,
          ivIshaTitle, ivMagribBg, ivMagribTime, ivMagribTitle, ivRemainingPrayerTimeTitle,
          layoutAsar, layoutDhuhr, layoutFajar, layoutFullWidget, layoutImportant, layoutIsha,
          layoutMagrib, layoutRemainingPrayerTime, mainLayout, prayerLayout, tvRemainingPrayerGap);
    }
    // Reached only through a break, so id is the id whose lookup just failed. getResourceName
    // turns it into the readable package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, and not returning a partial binding, means every field of any binding a
    // caller receives is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
