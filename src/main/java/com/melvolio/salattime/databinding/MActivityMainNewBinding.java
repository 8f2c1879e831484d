/*
 * Binds the views of the m_activity_main_new layout to typed final fields, so callers get them
 * without repeated lookups. Both inflate methods end in bind, and a caller holding an already
 * inflated root can call bind directly. bind looks up each required child in a fixed order and
 * wraps the app bar in a nested MAppBarNewBinding. Only after every lookup succeeds does it call
 * the private constructor. The first child that cannot be found aborts the whole binding with an
 * exception, so a returned object has every field set.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;
import com.utils.CustomText.SubTitleText;
import com.utils.CustomText.TitleText;

public final class MActivityMainNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot; it is the very same object as rootLayout,
   * because bind casts the one root view for both arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view: MAppBarNewBinding.bind is run on the app_bar child,
   * so the app bar's own children are reached through this object.
   */
  @NonNull
  public final MAppBarNewBinding appBar;

  @NonNull
  public final SubTitleText chapter1Text;

  @NonNull
  public final TitleText chapter1Title;

  @NonNull
  public final SubTitleText chapter2Text;

  @NonNull
  public final TitleText chapter2Title;

  @NonNull
  public final SubTitleText chapter3Text;

  @NonNull
  public final TitleText chapter3Title;

  @NonNull
  public final SubTitleText chapter4Text;

  @NonNull
  public final TitleText chapter4Title;

  /**
   * Unlike chapters 1 to 4, chapter 6 has only a title field here; no text view is bound for it.
   */
  @NonNull
  public final TitleText chapter6Title;

  @NonNull
  public final CardView part11;

  @NonNull
  public final LinearLayout part111;

  @NonNull
  public final LinearLayout part2;

  @NonNull
  public final CardView part22;

  @NonNull
  public final LinearLayout part3;

  @NonNull
  public final CardView part33;

  @NonNull
  public final LinearLayout part4;

  @NonNull
  public final CardView part44;

  @NonNull
  public final LinearLayout part6;

  @NonNull
  public final CardView part66;

  /**
   * Same view as rootView, exposed publicly; bind takes it by casting the root and does no id
   * lookup for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private MActivityMainNewBinding(@NonNull LinearLayout rootView, @NonNull MAppBarNewBinding appBar,
      @NonNull SubTitleText chapter1Text, @NonNull TitleText chapter1Title,
      @NonNull SubTitleText chapter2Text, @NonNull TitleText chapter2Title,
      @NonNull SubTitleText chapter3Text, @NonNull TitleText chapter3Title,
      @NonNull SubTitleText chapter4Text, @NonNull TitleText chapter4Title,
      @NonNull TitleText chapter6Title, @NonNull CardView part11, @NonNull LinearLayout part111,
      @NonNull LinearLayout part2, @NonNull CardView part22, @NonNull LinearLayout part3,
      @NonNull CardView part33, @NonNull LinearLayout part4, @NonNull CardView part44,
      @NonNull LinearLayout part6, @NonNull CardView part66, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chapter1Text = chapter1Text;
    this.chapter1Title = chapter1Title;
    this.chapter2Text = chapter2Text;
    this.chapter2Title = chapter2Title;
    this.chapter3Text = chapter3Text;
    this.chapter3Title = chapter3Title;
    this.chapter4Text = chapter4Text;
    this.chapter4Title = chapter4Title;
    this.chapter6Title = chapter6Title;
    this.part11 = part11;
    this.part111 = part111;
    this.part2 = part2;
    this.part22 = part22;
    this.part3 = part3;
    this.part33 = part33;
    this.part4 = part4;
    this.part44 = part44;
    this.part6 = part6;
    this.part66 = part66;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so no parent layout params apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, because inflate would
    // otherwise return the parent; adding the root by hand afterwards keeps bind's argument the
    // layout's own root.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.m_activity_main_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityMainNewBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it still names the view that
    // was not found, which the error message reports.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Bound as soon as it is found, so a child missing inside the app bar fails in
      // MAppBarNewBinding.bind before the remaining lookups here run.
      MAppBarNewBinding binding_appBar = MAppBarNewBinding.bind(appBar);
      id = com.melvolio.salattime.R.id.chapter_1_text;
      SubTitleText chapter1Text = ViewBindings.findChildViewById(rootView, id);
      if (chapter1Text == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.chapter_1_title;
      TitleText chapter1Title = ViewBindings.findChildViewById(rootView, id);
      if (chapter1Title == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.chapter_2_text;
      SubTitleText chapter2Text = ViewBindings.findChildViewById(rootView, id);
      if (chapter2Text == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.chapter_2_title;
      TitleText chapter2Title = ViewBindings.findChildViewById(rootView, id);
      if (chapter2Title == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.chapter_3_text;
      SubTitleText chapter3Text = ViewBindings.findChildViewById(rootView, id);
      if (chapter3Text == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.chapter_3_title;
      TitleText chapter3Title = ViewBindings.findChildViewById(rootView, id);
      if (chapter3Title == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.chapter_4_text;
      SubTitleText chapter4Text = ViewBindings.findChildViewById(rootView, id);
      if (chapter4Text == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.chapter_4_title;
      TitleText chapter4Title = ViewBindings.findChildViewById(rootView, id);
      if (chapter4Title == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.chapter_6_title;
      TitleText chapter6Title = ViewBindings.findChildViewById(rootView, id);
      if (chapter6Title == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.part11;
      CardView part11 = ViewBindings.findChildViewById(rootView, id);
      if (part11 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.part111;
      LinearLayout part111 = ViewBindings.findChildViewById(rootView, id);
      if (part111 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.part2;
      LinearLayout part2 = ViewBindings.findChildViewById(rootView, id);
      if (part2 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.part22;
      CardView part22 = ViewBindings.findChildViewById(rootView, id);
      if (part22 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.part3;
      LinearLayout part3 = ViewBindings.findChildViewById(rootView, id);
      if (part3 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.part33;
      CardView part33 = ViewBindings.findChildViewById(rootView, id);
      if (part33 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.part4;
      LinearLayout part4 = ViewBindings.findChildViewById(rootView, id);
      if (part4 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.part44;
      CardView part44 = ViewBindings.findChildViewById(rootView, id);
      if (part44 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.part6;
      LinearLayout part6 = ViewBindings.findChildViewById(rootView, id);
      if (part6 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.part66;
      CardView part66 = ViewBindings.findChildViewById(rootView, id);
      if (part66 == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a layout whose root is not a LinearLayout throws
      // ClassCastException here, after all children were found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new MActivityMainNewBinding((LinearLayout) rootView, binding_appBar, chapter1Text,
          chapter1Title, chapter2Text, chapter2Title, chapter3Text, chapter3Title, chapter4Text,
          chapter4Title, chapter6Title, part11, part111, part2, part22, part3, part33, part4, part44,
          part6, part66, rootLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
