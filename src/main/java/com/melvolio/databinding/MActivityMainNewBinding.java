/*
 * Binds the m_activity_main_new layout: an app bar with its own MAppBarNewBinding, TitleText and
 * SubTitleText views named per chapter, and part fields typed as either CardView or LinearLayout.
 * bind checks twenty-two child ids in a fixed order and builds the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first missing id. rootLayout is
 * not searched for like the others. It is the bound root itself, so rootLayout and getRoot() refer
 * to the same object. Both inflate methods funnel into bind.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.CustomText.SubTitleText;
import com.utils.CustomText.TitleText;

public final class MActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included app bar, constructed from the view found under app_bar rather
   * than holding that view directly.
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

  /**
   * Chapters four to six have only a title field here; bind looks up no SubTitleText for them.
   */
  @NonNull
  public final TitleText chapter4Title;

  @NonNull
  public final TitleText chapter5Title;

  @NonNull
  public final TitleText chapter6Title;

  /**
   * The part fields pair a CardView (part11, part22 through part66) with a LinearLayout (part111,
   * part2 through part6). Each is a separate lookup, so either one can be absent independently and
   * make bind fail.
   */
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
  public final LinearLayout part5;

  @NonNull
  public final CardView part55;

  @NonNull
  public final LinearLayout part6;

  @NonNull
  public final CardView part66;

  /**
   * Same object as rootView, assigned by a cast in bind rather than found by id, so any change
   * made to this view also shows through getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Private; bind is the only caller, and it calls this only after every lookup has returned
   * non-null.
   */
  private MActivityMainNewBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarNewBinding appBar, @NonNull SubTitleText chapter1Text,
      @NonNull TitleText chapter1Title, @NonNull SubTitleText chapter2Text,
      @NonNull TitleText chapter2Title, @NonNull SubTitleText chapter3Text,
      @NonNull TitleText chapter3Title, @NonNull TitleText chapter4Title,
      @NonNull TitleText chapter5Title, @NonNull TitleText chapter6Title, @NonNull CardView part11,
      @NonNull LinearLayout part111, @NonNull LinearLayout part2, @NonNull CardView part22,
      @NonNull LinearLayout part3, @NonNull CardView part33, @NonNull LinearLayout part4,
      @NonNull CardView part44, @NonNull LinearLayout part5, @NonNull CardView part55,
      @NonNull LinearLayout part6, @NonNull CardView part66, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chapter1Text = chapter1Text;
    this.chapter1Title = chapter1Title;
    this.chapter2Text = chapter2Text;
    this.chapter2Title = chapter2Title;
    this.chapter3Text = chapter3Text;
    this.chapter3Title = chapter3Title;
    this.chapter4Title = chapter4Title;
    this.chapter5Title = chapter5Title;
    this.chapter6Title = chapter6Title;
    this.part11 = part11;
    this.part111 = part111;
    this.part2 = part2;
    this.part22 = part22;
    this.part3 = part3;
    this.part33 = part33;
    this.part4 = part4;
    this.part44 = part44;
    this.part5 = part5;
    this.part55 = part55;
    this.part6 = part6;
    this.part66 = part66;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and nothing is attached, so
   * the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static MActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind instead of
    // parent; parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.m_activity_main_new, parent, false);
    // attachToParent set to true with a null parent makes addView run on null and throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; if it is not, the failure is a ClassCastException at the
   * rootLayout cast, raised only after all twenty-two lookups have succeeded.
   */
  @NonNull
  public static MActivityMainNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar's own children are resolved by MAppBarNewBinding.bind before any chapter or
      // part lookup runs.
      MAppBarNewBinding binding_appBar = MAppBarNewBinding.bind(appBar);

      id = R.id.chapter_1_text;
      SubTitleText chapter1Text = ViewBindings.findChildViewById(rootView, id);
      if (chapter1Text == null) {
        break missingId;
      }

      id = R.id.chapter_1_title;
      TitleText chapter1Title = ViewBindings.findChildViewById(rootView, id);
      if (chapter1Title == null) {
        break missingId;
      }

      id = R.id.chapter_2_text;
      SubTitleText chapter2Text = ViewBindings.findChildViewById(rootView, id);
      if (chapter2Text == null) {
        break missingId;
      }

      id = R.id.chapter_2_title;
      TitleText chapter2Title = ViewBindings.findChildViewById(rootView, id);
      if (chapter2Title == null) {
        break missingId;
      }

      id = R.id.chapter_3_text;
      SubTitleText chapter3Text = ViewBindings.findChildViewById(rootView, id);
      if (chapter3Text == null) {
        break missingId;
      }

      id = R.id.chapter_3_title;
      TitleText chapter3Title = ViewBindings.findChildViewById(rootView, id);
      if (chapter3Title == null) {
        break missingId;
      }

      id = R.id.chapter_4_title;
      TitleText chapter4Title = ViewBindings.findChildViewById(rootView, id);
      if (chapter4Title == null) {
        break missingId;
      }

      id = R.id.chapter_5_title;
      TitleText chapter5Title = ViewBindings.findChildViewById(rootView, id);
      if (chapter5Title == null) {
        break missingId;
      }

      id = R.id.chapter_6_title;
      TitleText chapter6Title = ViewBindings.findChildViewById(rootView, id);
      if (chapter6Title == null) {
        break missingId;
      }

      // Lookups continue in declaration order; with part2 and part44 both missing, the block
      // breaks at part2 and the message names only part2.
      id = R.id.part11;
      CardView part11 = ViewBindings.findChildViewById(rootView, id);
      if (part11 == null) {
        break missingId;
      }

      id = R.id.part111;
      LinearLayout part111 = ViewBindings.findChildViewById(rootView, id);
      if (part111 == null) {
        break missingId;
      }

      id = R.id.part2;
      LinearLayout part2 = ViewBindings.findChildViewById(rootView, id);
      if (part2 == null) {
        break missingId;
      }

      id = R.id.part22;
      CardView part22 = ViewBindings.findChildViewById(rootView, id);
      if (part22 == null) {
        break missingId;
      }

      id = R.id.part3;
      LinearLayout part3 = ViewBindings.findChildViewById(rootView, id);
      if (part3 == null) {
        break missingId;
      }

      id = R.id.part33;
      CardView part33 = ViewBindings.findChildViewById(rootView, id);
      if (part33 == null) {
        break missingId;
      }

      id = R.id.part4;
      LinearLayout part4 = ViewBindings.findChildViewById(rootView, id);
      if (part4 == null) {
        break missingId;
      }

      id = R.id.part44;
      CardView part44 = ViewBindings.findChildViewById(rootView, id);
      if (part44 == null) {
        break missingId;
      }

      id = R.id.part5;
      LinearLayout part5 = ViewBindings.findChildViewById(rootView, id);
      if (part5 == null) {
        break missingId;
      }

      id = R.id.part55;
      CardView part55 = ViewBindings.findChildViewById(rootView, id);
      if (part55 == null) {
        break missingId;
      }

      id = R.id.part6;
      LinearLayout part6 = ViewBindings.findChildViewById(rootView, id);
      if (part6 == null) {
        break missingId;
      }

      id = R.id.part66;
      CardView part66 = ViewBindings.findChildViewById(rootView, id);
      if (part66 == null) {
        break missingId;
      }

      // root_layout is taken from rootView itself instead of a child lookup, so no id check is
      // made for it and no missing-view exception can name it.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new MActivityMainNewBinding((LinearLayout) rootView, binding_appBar, chapter1Text,
          chapter1Title, chapter2Text, chapter2Title, chapter3Text, chapter3Title,
          chapter4Title, chapter5Title, chapter6Title, part11, part111, part2, part22,
          part3, part33, part4, part44, part5, part55, part6, part66,
          rootLayout);
    }
    // id holds the last value assigned before the break, which is the failed lookup's id;
    // getResourceName formats it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
