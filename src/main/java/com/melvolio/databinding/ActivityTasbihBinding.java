/*
 * Holds typed references to the views of the activity_tasbih layout: counter text switchers, dua
 * text, image buttons, the floating action menu and its buttons, and the layouts around them.
 * inflate builds the tree and hands its root to bind. bind then fills twenty-four fields in one
 * pass: twenty-three come from id lookups in a fixed order, and rootLayout is the root itself. The
 * included notice card is wrapped in its own LayoutCardNoticeBinding. If any id is absent, bind
 * stops at that lookup and throws NullPointerException with that resource's name. Otherwise it
 * passes everything to the private constructor, so every field of a returned instance is set.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.fab.FloatingActionButton;
import com.dorrovia.utils.fab.FloatingActionMenu;
import com.melvolio.R;
import com.utils.CustomText.ArabicSubTitle;
import com.utils.CustomText.BanglaSubTitle;

public final class ActivityTasbihBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object that rootLayout refers to, since bind casts one
   * root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView downButton;

  @NonNull
  public final ConstraintLayout duaLayout;

  @NonNull
  public final RelativeLayout duaMeaningLayout;

  @NonNull
  public final FloatingActionButton fabAddCustomDua;

  @NonNull
  public final FloatingActionButton fabLanguageSettings;

  @NonNull
  public final LinearLayout fabLayout;

  @NonNull
  public final FloatingActionMenu fabMenuSettings;

  @NonNull
  public final FloatingActionButton fabOtherOptions;

  @NonNull
  public final FloatingActionButton fabVibrationSettings;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivPlayTasbihSound;

  @NonNull
  public final AppCompatImageView ivReset;

  /**
   * Holds the binding of the included notice card rather than a view; bind builds it from the
   * child found under R.id.layoutHomeInfo.
   */
  @NonNull
  public final LayoutCardNoticeBinding layoutHomeInfo;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Not found by lookup: bind stores the root view here, because findChildViewById never matches
   * the root itself.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout settingBtnLayout;

  /**
   * Typed as plain View, so only View methods are reachable without a cast, and bind accepts a
   * view of any class under R.id.status_bar; viewProtector works the same way.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final ArabicSubTitle tvDua;

  @NonNull
  public final BanglaSubTitle tvDuaMeaning;

  @NonNull
  public final TextSwitcher tvSwitcherAr;

  @NonNull
  public final TextSwitcher tvSwitcherBn;

  @NonNull
  public final ImageView upButton;

  @NonNull
  public final View viewProtector;

  private ActivityTasbihBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView downButton,
      @NonNull ConstraintLayout duaLayout, @NonNull RelativeLayout duaMeaningLayout,
      @NonNull FloatingActionButton fabAddCustomDua,
      @NonNull FloatingActionButton fabLanguageSettings, @NonNull LinearLayout fabLayout,
      @NonNull FloatingActionMenu fabMenuSettings, @NonNull FloatingActionButton fabOtherOptions,
      @NonNull FloatingActionButton fabVibrationSettings, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivPlayTasbihSound, @NonNull AppCompatImageView ivReset,
      @NonNull LayoutCardNoticeBinding layoutHomeInfo, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout rootLayout, @NonNull ConstraintLayout settingBtnLayout,
      @NonNull View statusBar, @NonNull ArabicSubTitle tvDua, @NonNull BanglaSubTitle tvDuaMeaning,
      @NonNull TextSwitcher tvSwitcherAr, @NonNull TextSwitcher tvSwitcherBn,
      @NonNull ImageView upButton, @NonNull View viewProtector) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.downButton = downButton;
    this.duaLayout = duaLayout;
    this.duaMeaningLayout = duaMeaningLayout;
    this.fabAddCustomDua = fabAddCustomDua;
    this.fabLanguageSettings = fabLanguageSettings;
    this.fabLayout = fabLayout;
    this.fabMenuSettings = fabMenuSettings;
    this.fabOtherOptions = fabOtherOptions;
    this.fabVibrationSettings = fabVibrationSettings;
    this.guideline = guideline;
    this.ivPlayTasbihSound = ivPlayTasbihSound;
    this.ivReset = ivReset;
    this.layoutHomeInfo = layoutHomeInfo;
    this.relativeLayout = relativeLayout;
    this.rootLayout = rootLayout;
    this.settingBtnLayout = settingBtnLayout;
    this.statusBar = statusBar;
    this.tvDua = tvDua;
    this.tvDuaMeaning = tvDuaMeaning;
    this.tvSwitcherAr = tvSwitcherAr;
    this.tvSwitcherBn = tvSwitcherBn;
    this.upButton = upButton;
    this.viewProtector = viewProtector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasbihBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the tree is returned detached and its root's layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasbihBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root instead of the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_tasbih, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasbihBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return, and control reaches
    // the error path with id holding the id that was missing.
    missingId: {
      id = R.id.coordinatorLayout;
      // findChildViewById searches only inside rootView's children and returns null when no view
      // has this id.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.downButton;
      // The result is cast to ImageView on assignment, so a view of another class under downButton
      // throws ClassCastException rather than reaching the null check.
      ImageView downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.duaLayout;
      ConstraintLayout duaLayout = ViewBindings.findChildViewById(rootView, id);
      if (duaLayout == null) {
        break missingId;
      }

      id = R.id.duaMeaningLayout;
      RelativeLayout duaMeaningLayout = ViewBindings.findChildViewById(rootView, id);
      if (duaMeaningLayout == null) {
        break missingId;
      }

      id = R.id.fabAddCustomDua;
      FloatingActionButton fabAddCustomDua = ViewBindings.findChildViewById(rootView, id);
      if (fabAddCustomDua == null) {
        break missingId;
      }

      id = R.id.fabLanguageSettings;
      FloatingActionButton fabLanguageSettings = ViewBindings.findChildViewById(rootView, id);
      if (fabLanguageSettings == null) {
        break missingId;
      }

      id = R.id.fabLayout;
      LinearLayout fabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabLayout == null) {
        break missingId;
      }

      id = R.id.fabMenuSettings;
      FloatingActionMenu fabMenuSettings = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuSettings == null) {
        break missingId;
      }

      id = R.id.fabOtherOptions;
      FloatingActionButton fabOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (fabOtherOptions == null) {
        break missingId;
      }

      id = R.id.fabVibrationSettings;
      FloatingActionButton fabVibrationSettings = ViewBindings.findChildViewById(rootView, id);
      if (fabVibrationSettings == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivPlayTasbihSound;
      AppCompatImageView ivPlayTasbihSound = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayTasbihSound == null) {
        break missingId;
      }

      id = R.id.ivReset;
      AppCompatImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.layoutHomeInfo;
      View layoutHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeInfo == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so LayoutCardNoticeBinding.bind is
      // never handed a null view.
      LayoutCardNoticeBinding binding_layoutHomeInfo = LayoutCardNoticeBinding.bind(layoutHomeInfo);

      // The resource id is relative_layout while the field is relativeLayout; setting_btn_layout
      // and status_bar are likewise mapped to camel-case fields, so a search by field name will
      // not find these ids.
      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, even if a later view is also missing.
      LinearLayout rootLayout1 = (LinearLayout) rootView;

      id = R.id.setting_btn_layout;
      ConstraintLayout settingBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingBtnLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvDua;
      ArabicSubTitle tvDua = ViewBindings.findChildViewById(rootView, id);
      if (tvDua == null) {
        break missingId;
      }

      id = R.id.tvDuaMeaning;
      BanglaSubTitle tvDuaMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaMeaning == null) {
        break missingId;
      }

      id = R.id.tvSwitcherAr;
      TextSwitcher tvSwitcherAr = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitcherAr == null) {
        break missingId;
      }

      id = R.id.tvSwitcherBn;
      TextSwitcher tvSwitcherBn = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitcherBn == null) {
        break missingId;
      }

      id = R.id.upButton;
      ImageView upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      id = R.id.viewProtector;
      View viewProtector = ViewBindings.findChildViewById(rootView, id);
      if (viewProtector == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; rootView and rootLayout1 are the
      // same object passed twice.
      return new ActivityTasbihBinding((LinearLayout) rootView, coordinatorLayout, downButton,
          duaLayout, duaMeaningLayout, fabAddCustomDua, fabLanguageSettings, fabLayout,
          fabMenuSettings, fabOtherOptions, fabVibrationSettings, guideline, ivPlayTasbihSound,
          ivReset, binding_layoutHomeInfo, relativeLayout, rootLayout1, settingBtnLayout,
          statusBar, tvDua, tvDuaMeaning, tvSwitcherAr, tvSwitcherBn, upButton, viewProtector);
    }
    // If tvDuaMeaning is absent, for example, id still equals R.id.tvDuaMeaning and the message
    // ends with a name like package:id/tvDuaMeaning; views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
