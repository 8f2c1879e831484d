/*
 * Binds the views of the layout_masayel_menu_new layout to typed, non-null fields, so callers can
 * reach them without calling findViewById themselves. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up every required child by id in a fixed order, then
 * passes them all to the private constructor. The first id that resolves to no view stops the
 * lookups and raises a NullPointerException naming that id, so a binding object exists only when
 * every listed view was found. The root must be a NestedScrollViewFast, and it is held both as
 * rootView and as layoutMasayelMenu.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.melvolio.core_module.BanglaTextView;
import com.melvolio.core_module.fastscroll.NestedScrollViewFast;

/**
 * Holds one final reference per required view; the fields are set once in the constructor and
 * never change, so a binding stays tied to the view tree it was made from.
 */
public final class LayoutMasayelMenuNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very object passed to bind, not a child
   * found under it.
   */
  @NonNull
  private final NestedScrollViewFast rootView;

  /**
   * Eight CardView fields follow, one per id; bind fails before construction if any of them is
   * absent, so each is non-null for the binding's lifetime.
   */
  @NonNull
  public final CardView cvAllMasayel;

  @NonNull
  public final CardView cvAnswerQuestion;

  @NonNull
  public final CardView cvBookmarkedMasayel;

  @NonNull
  public final CardView cvLastRead;

  @NonNull
  public final CardView cvMyQuestion;

  @NonNull
  public final CardView cvTopics;

  @NonNull
  public final CardView cvVoiceCall;

  @NonNull
  public final CardView cvWrittenQuestion;

  /**
   * The eight AppCompatImageView fields are looked up the same way; a view with the matching id
   * but another class makes the implicit cast in bind throw ClassCastException rather than the
   * missing-id NullPointerException.
   */
  @NonNull
  public final AppCompatImageView ivAllMasayel;

  @NonNull
  public final AppCompatImageView ivAnswerQuestion;

  @NonNull
  public final AppCompatImageView ivBookmarkedMasayel;

  @NonNull
  public final AppCompatImageView ivLastRead;

  @NonNull
  public final AppCompatImageView ivMyQuestion;

  @NonNull
  public final AppCompatImageView ivTopics;

  @NonNull
  public final AppCompatImageView ivVoiceCall;

  @NonNull
  public final AppCompatImageView ivWrittenQuestion;

  /**
   * The LinearLayout fields are each found by id; layoutMasayelMenu, placed among them, is not a
   * LinearLayout and is not found by id.
   */
  @NonNull
  public final LinearLayout layoutAllMasayel;

  @NonNull
  public final LinearLayout layoutAnswerQuestion;

  @NonNull
  public final LinearLayout layoutAskQuestion;

  @NonNull
  public final LinearLayout layoutBookmarkedMasayel;

  @NonNull
  public final LinearLayout layoutLastRead;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so this
   * id is never looked up and cannot trigger the missing-view error.
   */
  @NonNull
  public final NestedScrollViewFast layoutMasayelMenu;

  @NonNull
  public final LinearLayout layoutMyQuestion;

  @NonNull
  public final LinearLayout layoutTopics;

  @NonNull
  public final LinearLayout layoutVoiceCall;

  @NonNull
  public final LinearLayout layoutWrittenQuestion;

  @NonNull
  public final BanglaTextView tvAllMasayel;

  @NonNull
  public final BanglaTextView tvAnswerQuestion;

  /**
   * This field and tvOthers use com.utils.BanglaTextView, while the other text fields use
   * com.melvolio.core_module.BanglaTextView; changing the tag in the layout for either view makes the
   * cast in bind() fail.
   */
  @NonNull
  public final com.utils.BanglaTextView tvAskQuestion;

  @NonNull
  public final BanglaTextView tvBookmarkedMasayel;

  @NonNull
  public final BanglaTextView tvLastRead;

  @NonNull
  public final BanglaTextView tvMyQuestion;

  /**
   * Written with its full package name because the simple name BanglaTextView in this file already
   * refers to the imported core_module class.
   */
  @NonNull
  public final com.utils.BanglaTextView tvOthers;

  @NonNull
  public final BanglaTextView tvTopics;

  @NonNull
  public final BanglaTextView tvVoiceCall;

  @NonNull
  public final BanglaTextView tvWrittenQuestion;

  /**
   * Typed as plain View, so any view class carrying this id is accepted without a cast failure.
   */
  @NonNull
  public final View viewQuestionSeparator;

  /**
   * Only bind calls this, after every argument has been found; the parameters are positional, so
   * reordering them here needs the same change in the call in bind, or views of the same type
   * would land in the wrong fields.
   */
  private LayoutMasayelMenuNewBinding(@NonNull NestedScrollViewFast rootView,
      @NonNull CardView cvAllMasayel, @NonNull CardView cvAnswerQuestion,
      @NonNull CardView cvBookmarkedMasayel, @NonNull CardView cvLastRead,
      @NonNull CardView cvMyQuestion, @NonNull CardView cvTopics, @NonNull CardView cvVoiceCall,
      @NonNull CardView cvWrittenQuestion, @NonNull AppCompatImageView ivAllMasayel,
      @NonNull AppCompatImageView ivAnswerQuestion, @NonNull AppCompatImageView ivBookmarkedMasayel,
      @NonNull AppCompatImageView ivLastRead, @NonNull AppCompatImageView ivMyQuestion,
      @NonNull AppCompatImageView ivTopics,
      @NonNull AppCompatImageView ivVoiceCall, @NonNull AppCompatImageView ivWrittenQuestion,
      @NonNull LinearLayout layoutAllMasayel, @NonNull LinearLayout layoutAnswerQuestion,
      @NonNull LinearLayout layoutAskQuestion, @NonNull LinearLayout layoutBookmarkedMasayel,
      @NonNull LinearLayout layoutLastRead, @NonNull NestedScrollViewFast layoutMasayelMenu,
      @NonNull LinearLayout layoutMyQuestion, @NonNull LinearLayout layoutTopics,
      @NonNull LinearLayout layoutVoiceCall, @NonNull LinearLayout layoutWrittenQuestion,
      @NonNull BanglaTextView tvAllMasayel, @NonNull BanglaTextView tvAnswerQuestion,
      @NonNull com.utils.BanglaTextView tvAskQuestion,
      @NonNull BanglaTextView tvBookmarkedMasayel, @NonNull BanglaTextView tvLastRead,
      @NonNull BanglaTextView tvMyQuestion, @NonNull com.utils.BanglaTextView tvOthers,
      @NonNull BanglaTextView tvTopics, @NonNull BanglaTextView tvVoiceCall,
      @NonNull BanglaTextView tvWrittenQuestion, @NonNull View viewQuestionSeparator) {
    this.rootView = rootView;
    this.cvAllMasayel = cvAllMasayel;
    this.cvAnswerQuestion = cvAnswerQuestion;
    this.cvBookmarkedMasayel = cvBookmarkedMasayel;
    this.cvLastRead = cvLastRead;
    this.cvMyQuestion = cvMyQuestion;
    this.cvTopics = cvTopics;
    this.cvVoiceCall = cvVoiceCall;
    this.cvWrittenQuestion = cvWrittenQuestion;
    this.ivAllMasayel = ivAllMasayel;
    this.ivAnswerQuestion = ivAnswerQuestion;
    this.ivBookmarkedMasayel = ivBookmarkedMasayel;
    this.ivLastRead = ivLastRead;
    this.ivMyQuestion = ivMyQuestion;
    this.ivTopics = ivTopics;
    this.ivVoiceCall = ivVoiceCall;
    this.ivWrittenQuestion = ivWrittenQuestion;
    this.layoutAllMasayel = layoutAllMasayel;
    this.layoutAnswerQuestion = layoutAnswerQuestion;
    this.layoutAskQuestion = layoutAskQuestion;
    this.layoutBookmarkedMasayel = layoutBookmarkedMasayel;
    this.layoutLastRead = layoutLastRead;
    this.layoutMasayelMenu = layoutMasayelMenu;
    this.layoutMyQuestion = layoutMyQuestion;
    this.layoutTopics = layoutTopics;
    this.layoutVoiceCall = layoutVoiceCall;
    this.layoutWrittenQuestion = layoutWrittenQuestion;
    this.tvAllMasayel = tvAllMasayel;
    this.tvAnswerQuestion = tvAnswerQuestion;
    this.tvAskQuestion = tvAskQuestion;
    this.tvBookmarkedMasayel = tvBookmarkedMasayel;
    this.tvLastRead = tvLastRead;
    this.tvMyQuestion = tvMyQuestion;
    this.tvOthers = tvOthers;
    this.tvTopics = tvTopics;
    this.tvVoiceCall = tvVoiceCall;
    this.tvWrittenQuestion = tvWrittenQuestion;
    this.viewQuestionSeparator = viewQuestionSeparator;
  }

  /**
   * Returns the NestedScrollViewFast type instead of View, so callers get the scroll view without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollViewFast getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with a null parent LayoutInflater
   * ignores the root element's layout_ attributes, so the caller supplies layout params when
   * adding the view.
   */
  @NonNull
  public static LayoutMasayelMenuNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMasayelMenuNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand, so the returned root is
    // the inflated view itself; passing parent still lets LayoutInflater build layout params from
    // it.
    View root = inflater.inflate(R.layout.layout_masayel_menu_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a lookup in bind fails, the view is already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any inflated instance of this layout, including one inflated elsewhere; rootView must
   * be a NestedScrollViewFast and every required id must be found under it.
   */
  @NonNull
  public static LayoutMasayelMenuNewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step assigns it before any break, so after the
    // block it names the view that was missing.
    int id;
    // Labeled block used as an early exit: every null result breaks here, skipping the constructor
    // call and falling through to the error at the end.
    missingId: {
      id = R.id.cvAllMasayel;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; it
      // returns null when no view under rootView has this id.
      CardView cvAllMasayel = ViewBindings.findChildViewById(rootView, id);
      if (cvAllMasayel == null) {
        break missingId;
      }

      id = R.id.cvAnswerQuestion;
      CardView cvAnswerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cvAnswerQuestion == null) {
        break missingId;
      }

      id = R.id.cvBookmarkedMasayel;
      CardView cvBookmarkedMasayel = ViewBindings.findChildViewById(rootView, id);
      if (cvBookmarkedMasayel == null) {
        break missingId;
      }

      id = R.id.cvLastRead;
      CardView cvLastRead = ViewBindings.findChildViewById(rootView, id);
      if (cvLastRead == null) {
        break missingId;
      }

      id = R.id.cvMyQuestion;
      CardView cvMyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cvMyQuestion == null) {
        break missingId;
      }

      id = R.id.cvTopics;
      CardView cvTopics = ViewBindings.findChildViewById(rootView, id);
      if (cvTopics == null) {
        break missingId;
      }

      id = R.id.cvVoiceCall;
      CardView cvVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (cvVoiceCall == null) {
        break missingId;
      }

      id = R.id.cvWrittenQuestion;
      CardView cvWrittenQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cvWrittenQuestion == null) {
        break missingId;
      }

      id = R.id.ivAllMasayel;
      AppCompatImageView ivAllMasayel = ViewBindings.findChildViewById(rootView, id);
      if (ivAllMasayel == null) {
        break missingId;
      }

      id = R.id.ivAnswerQuestion;
      AppCompatImageView ivAnswerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerQuestion == null) {
        break missingId;
      }

      id = R.id.ivBookmarkedMasayel;
      AppCompatImageView ivBookmarkedMasayel = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmarkedMasayel == null) {
        break missingId;
      }

      id = R.id.ivLastRead;
      AppCompatImageView ivLastRead = ViewBindings.findChildViewById(rootView, id);
      if (ivLastRead == null) {
        break missingId;
      }

      id = R.id.ivMyQuestion;
      AppCompatImageView ivMyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivMyQuestion == null) {
        break missingId;
      }

      id = R.id.ivTopics;
      AppCompatImageView ivTopics = ViewBindings.findChildViewById(rootView, id);
      if (ivTopics == null) {
        break missingId;
      }

      id = R.id.ivVoiceCall;
      AppCompatImageView ivVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceCall == null) {
        break missingId;
      }

      id = R.id.ivWrittenQuestion;
      AppCompatImageView ivWrittenQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivWrittenQuestion == null) {
        break missingId;
      }

      id = R.id.layoutAllMasayel;
      LinearLayout layoutAllMasayel = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllMasayel == null) {
        break missingId;
      }

      id = R.id.layoutAnswerQuestion;
      LinearLayout layoutAnswerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswerQuestion == null) {
        break missingId;
      }

      id = R.id.layoutAskQuestion;
      LinearLayout layoutAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutAskQuestion == null) {
        break missingId;
      }

      id = R.id.layoutBookmarkedMasayel;
      LinearLayout layoutBookmarkedMasayel = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookmarkedMasayel == null) {
        break missingId;
      }

      id = R.id.layoutLastRead;
      LinearLayout layoutLastRead = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastRead == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another class throws
      // ClassCastException here, only after the preceding lookups have passed; this step does not
      // update id.
      NestedScrollViewFast layoutMasayelMenu = (NestedScrollViewFast) rootView;

      id = R.id.layoutMyQuestion;
      LinearLayout layoutMyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyQuestion == null) {
        break missingId;
      }

      id = R.id.layoutTopics;
      LinearLayout layoutTopics = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopics == null) {
        break missingId;
      }

      id = R.id.layoutVoiceCall;
      LinearLayout layoutVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceCall == null) {
        break missingId;
      }

      id = R.id.layoutWrittenQuestion;
      LinearLayout layoutWrittenQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutWrittenQuestion == null) {
        break missingId;
      }

      id = R.id.tvAllMasayel;
      BanglaTextView tvAllMasayel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMasayel == null) {
        break missingId;
      }

      id = R.id.tvAnswerQuestion;
      BanglaTextView tvAnswerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerQuestion == null) {
        break missingId;
      }

      id = R.id.tvAskQuestion;
      com.utils.BanglaTextView tvAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAskQuestion == null) {
        break missingId;
      }

      id = R.id.tvBookmarkedMasayel;
      BanglaTextView tvBookmarkedMasayel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmarkedMasayel == null) {
        break missingId;
      }

      id = R.id.tvLastRead;
      BanglaTextView tvLastRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRead == null) {
        break missingId;
      }

      id = R.id.tvMyQuestion;
      BanglaTextView tvMyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvMyQuestion == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      com.utils.BanglaTextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tvTopics;
      BanglaTextView tvTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvTopics == null) {
        break missingId;
      }

      id = R.id.tvVoiceCall;
      BanglaTextView tvVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCall == null) {
        break missingId;
      }

      id = R.id.tvWrittenQuestion;
      BanglaTextView tvWrittenQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvWrittenQuestion == null) {
        break missingId;
      }

      id = R.id.viewQuestionSeparator;
      View viewQuestionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestionSeparator == null) {
        break missingId;
      }

      // Reached only if all lookups returned non-null views; the root is cast again here and also
      // passed as layoutMasayelMenu, so both arguments are the same object.
      return new LayoutMasayelMenuNewBinding((NestedScrollViewFast) rootView, cvAllMasayel,
          cvAnswerQuestion, cvBookmarkedMasayel, cvLastRead, cvMyQuestion, cvTopics, cvVoiceCall,
          cvWrittenQuestion, ivAllMasayel, ivAnswerQuestion, ivBookmarkedMasayel, ivLastRead,
          ivMyQuestion, ivTopics, ivVoiceCall, ivWrittenQuestion, layoutAllMasayel,
          layoutAnswerQuestion, layoutAskQuestion, layoutBookmarkedMasayel, layoutLastRead,
          layoutMasayelMenu, layoutMyQuestion, layoutTopics, layoutVoiceCall, layoutWrittenQuestion,
          tvAllMasayel, tvAnswerQuestion, tvAskQuestion, tvBookmarkedMasayel, tvLastRead,
          tvMyQuestion, tvOthers, tvTopics, tvVoiceCall, tvWrittenQuestion, viewQuestionSeparator);
    }
    // For example, if cvTopics is absent, the five card lookups before it succeed, id is left as
    // R.id.cvTopics, and getResourceName yields its full name in package:id/cvTopics form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a caller that does not catch it fails at its inflate or bind
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
