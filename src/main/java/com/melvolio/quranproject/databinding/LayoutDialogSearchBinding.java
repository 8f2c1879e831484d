/*
 * Holds typed references to every view of the layout_dialog_search layout: buttons, Bangla text
 * and input views, close icons, a radio group with its buttons, three PowerSpinnerView instances
 * and nested LinearLayouts. Both inflate overloads funnel into bind. bind resolves each child by
 * id in a fixed order inside a labeled block and builds the instance only once all twenty-three
 * lookups succeed. The first lookup that returns null jumps out of the block, and the id recorded
 * just before it becomes the error message.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaButton;
import com.dorrovia.utils.BanglaEditText;
import com.dorrovia.utils.BanglaTextView;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.melvolio.core_module.BanglaAutoCompleteTextView;
import com.melvolio.core_module.BanglaRadioButton;
import com.melvolio.quranproject.R;

public final class LayoutDialogSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot and private, so callers reach it only through getRoot; it is the same
   * object as layoutSearch.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaButton btnSearch;

  @NonNull
  public final BanglaButton btnTranslators;

  @NonNull
  public final BanglaAutoCompleteTextView etSearch;

  @NonNull
  public final BanglaEditText etSura;

  @NonNull
  public final BanglaEditText etVerse;

  @NonNull
  public final AppCompatImageView ivSuraClose;

  @NonNull
  public final AppCompatImageView ivVerseClose;

  /**
   * Not found by id: bind fills it by casting the root, so this field and getRoot refer to one
   * view.
   */
  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSuraSearchView;

  @NonNull
  public final LinearLayout layoutSuraView;

  @NonNull
  public final LinearLayout layoutVerseView;

  @NonNull
  public final LinearLayout layoutWordSearchView;

  /**
   * Bound from the id rb_quran_search, spelled with underscores in the layout even though the
   * field is camel-cased.
   */
  @NonNull
  public final BanglaRadioButton rbQuranSearch;

  @NonNull
  public final BanglaRadioButton rbSuraSearch;

  @NonNull
  public final RadioGroup rgSearchType;

  @NonNull
  public final PowerSpinnerView spSearchType;

  @NonNull
  public final PowerSpinnerView spSuraList;

  @NonNull
  public final PowerSpinnerView spVerseList;

  @NonNull
  public final BanglaTextView tvSearchType;

  @NonNull
  public final BanglaTextView tvSura;

  @NonNull
  public final BanglaTextView tvSuraTitle;

  @NonNull
  public final BanglaTextView tvTitle;

  @NonNull
  public final BanglaTextView tvVerse;

  @NonNull
  public final BanglaTextView tvVerseTitle;

  /**
   * Private so that instances come only from bind, which checks every argument for null before
   * calling it.
   */
  private LayoutDialogSearchBinding(@NonNull LinearLayout rootView,
      @NonNull BanglaButton btnSearch, @NonNull BanglaButton btnTranslators,
      @NonNull BanglaAutoCompleteTextView etSearch, @NonNull BanglaEditText etSura,
      @NonNull BanglaEditText etVerse, @NonNull AppCompatImageView ivSuraClose,
      @NonNull AppCompatImageView ivVerseClose, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutSuraSearchView, @NonNull LinearLayout layoutSuraView,
      @NonNull LinearLayout layoutVerseView, @NonNull LinearLayout layoutWordSearchView,
      @NonNull BanglaRadioButton rbQuranSearch, @NonNull BanglaRadioButton rbSuraSearch,
      @NonNull RadioGroup rgSearchType, @NonNull PowerSpinnerView spSearchType,
      @NonNull PowerSpinnerView spSuraList, @NonNull PowerSpinnerView spVerseList,
      @NonNull BanglaTextView tvSearchType, @NonNull BanglaTextView tvSura,
      @NonNull BanglaTextView tvSuraTitle, @NonNull BanglaTextView tvTitle,
      @NonNull BanglaTextView tvVerse, @NonNull BanglaTextView tvVerseTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnTranslators = btnTranslators;
    this.etSearch = etSearch;
    this.etSura = etSura;
    this.etVerse = etVerse;
    this.ivSuraClose = ivSuraClose;
    this.ivVerseClose = ivVerseClose;
    this.layoutSearch = layoutSearch;
    this.layoutSuraSearchView = layoutSuraSearchView;
    this.layoutSuraView = layoutSuraView;
    this.layoutVerseView = layoutVerseView;
    this.layoutWordSearchView = layoutWordSearchView;
    this.rbQuranSearch = rbQuranSearch;
    this.rbSuraSearch = rbSuraSearch;
    this.rgSearchType = rgSearchType;
    this.spSearchType = spSearchType;
    this.spSuraList = spSuraList;
    this.spVerseList = spVerseList;
    this.tvSearchType = tvSearchType;
    this.tvSura = tvSura;
    this.tvSuraTitle = tvSuraTitle;
    this.tvTitle = tvTitle;
    this.tvVerse = tvVerse;
    this.tvVerseTitle = tvVerseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached; the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach fixed to false lets parent supply layout params; the view is
    // added only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child id throws even though root may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and tells the code
    // after the block which view was missing.
    int id;
    // Each step assigns id before its lookup and breaks on null, so the checks run in order and
    // stop at the first absent view; later views are never looked up.
    missingId: {
      id = R.id.btnSearch;
      // findChildViewById searches the descendants of rootView and returns the result as the
      // declared type; a view with this id but another class fails with ClassCastException here,
      // not with the missing-id error.
      BanglaButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnTranslators;
      BanglaButton btnTranslators = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslators == null) {
        break missingId;
      }

      id = R.id.etSearch;
      BanglaAutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.etSura;
      BanglaEditText etSura = ViewBindings.findChildViewById(rootView, id);
      if (etSura == null) {
        break missingId;
      }

      id = R.id.etVerse;
      BanglaEditText etVerse = ViewBindings.findChildViewById(rootView, id);
      if (etVerse == null) {
        break missingId;
      }

      id = R.id.ivSuraClose;
      AppCompatImageView ivSuraClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSuraClose == null) {
        break missingId;
      }

      id = R.id.ivVerseClose;
      AppCompatImageView ivVerseClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVerseClose == null) {
        break missingId;
      }

      // A cast is enough because the root itself is layoutSearch; a root that is not a
      // LinearLayout throws ClassCastException after the seven lookups above have passed.
      LinearLayout layoutSearch = (LinearLayout) rootView;

      id = R.id.layoutSuraSearchView;
      LinearLayout layoutSuraSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuraSearchView == null) {
        break missingId;
      }

      id = R.id.layoutSuraView;
      LinearLayout layoutSuraView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuraView == null) {
        break missingId;
      }

      id = R.id.layoutVerseView;
      LinearLayout layoutVerseView = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerseView == null) {
        break missingId;
      }

      id = R.id.layoutWordSearchView;
      LinearLayout layoutWordSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWordSearchView == null) {
        break missingId;
      }

      // The lookup uses the snake-case id rb_quran_search, as does the next one with
      // rb_sura_search.
      id = R.id.rb_quran_search;
      BanglaRadioButton rbQuranSearch = ViewBindings.findChildViewById(rootView, id);
      if (rbQuranSearch == null) {
        break missingId;
      }

      id = R.id.rb_sura_search;
      BanglaRadioButton rbSuraSearch = ViewBindings.findChildViewById(rootView, id);
      if (rbSuraSearch == null) {
        break missingId;
      }

      id = R.id.rgSearchType;
      RadioGroup rgSearchType = ViewBindings.findChildViewById(rootView, id);
      if (rgSearchType == null) {
        break missingId;
      }

      // All three PowerSpinnerView lookups are required like the others; the absence of any one of
      // them ends binding.
      id = R.id.spSearchType;
      PowerSpinnerView spSearchType = ViewBindings.findChildViewById(rootView, id);
      if (spSearchType == null) {
        break missingId;
      }

      id = R.id.spSuraList;
      PowerSpinnerView spSuraList = ViewBindings.findChildViewById(rootView, id);
      if (spSuraList == null) {
        break missingId;
      }

      id = R.id.spVerseList;
      PowerSpinnerView spVerseList = ViewBindings.findChildViewById(rootView, id);
      if (spVerseList == null) {
        break missingId;
      }

      id = R.id.tvSearchType;
      BanglaTextView tvSearchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchType == null) {
        break missingId;
      }

      id = R.id.tvSura;
      BanglaTextView tvSura = ViewBindings.findChildViewById(rootView, id);
      if (tvSura == null) {
        break missingId;
      }

      id = R.id.tvSuraTitle;
      BanglaTextView tvSuraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuraTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVerse;
      BanglaTextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      id = R.id.tvVerseTitle;
      BanglaTextView tvVerseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; rootView is cast again for the
      // private root field, giving the same object as layoutSearch.
      return new LayoutDialogSearchBinding((LinearLayout) rootView, btnSearch, btnTranslators, etSearch, etSura, etVerse, ivSuraClose, ivVerseClose, layoutSearch, layoutSuraSearchView, layoutSuraView, layoutVerseView, layoutWordSearchView, rbQuranSearch, rbSuraSearch, rgSearchType, spSearchType, spSuraList, spVerseList, tvSearchType, tvSura, tvSuraTitle, tvTitle, tvVerse, tvVerseTitle);
    }
    // Example: if btnSearch and btnTranslators are found but etSearch is not, id still equals
    // R.id.etSearch here, and getResourceName yields a name of the form package:id/etSearch for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a binding with null fields, so a
    // layout that lacks any of these ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
