/*
 * Gives typed access to the views of the q_sura_ayat_layout_sz layout. inflate creates the tree
 * and hands it to bind. bind checks ten required ids in order and takes suraView as the root
 * itself. It returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class QSuraAyatLayoutSzBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same object as suraView, since both come from casting the
   * view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSuraAyat;

  @NonNull
  public final LinearLayout layoutSuraVerseTitle;

  @NonNull
  public final RecyclerView navSuraList;

  @NonNull
  public final LinearLayout suraView;

  @NonNull
  public final BanglaTextView tvSura;

  @NonNull
  public final BanglaTextView tvSuraNameNative;

  @NonNull
  public final BanglaTextView tvVerse;

  @NonNull
  public final RecyclerView verseList;

  @NonNull
  public final View viewSAParaNameBorder;

  @NonNull
  public final View viewSuraVerseBorder;

  @NonNull
  public final View viewSuraVerseListSeparator;

  private QSuraAyatLayoutSzBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSuraAyat, @NonNull LinearLayout layoutSuraVerseTitle,
      @NonNull RecyclerView navSuraList, @NonNull LinearLayout suraView,
      @NonNull BanglaTextView tvSura, @NonNull BanglaTextView tvSuraNameNative,
      @NonNull BanglaTextView tvVerse, @NonNull RecyclerView verseList,
      @NonNull View viewSAParaNameBorder, @NonNull View viewSuraVerseBorder,
      @NonNull View viewSuraVerseListSeparator) {
    this.rootView = rootView;
    this.layoutSuraAyat = layoutSuraAyat;
    this.layoutSuraVerseTitle = layoutSuraVerseTitle;
    this.navSuraList = navSuraList;
    this.suraView = suraView;
    this.tvSura = tvSura;
    this.tvSuraNameNative = tvSuraNameNative;
    this.tvVerse = tvVerse;
    this.verseList = verseList;
    this.viewSAParaNameBorder = viewSAParaNameBorder;
    this.viewSuraVerseBorder = viewSuraVerseBorder;
    this.viewSuraVerseListSeparator = viewSuraVerseListSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QSuraAyatLayoutSzBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root has no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QSuraAyatLayoutSzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params here. Attaching happens
    // through addView, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.q_sura_ayat_layout_sz, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QSuraAyatLayoutSzBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id of the view that was missing.
    int id;
    // Checks stop at the first null. If layoutSuraAyat and layoutSuraVerseTitle are present but
    // navSuraList is not, the break leaves id equal to R.id.navSuraList. Later ids such as tvSura
    // and verseList are then never searched.
    missingId: {
      id = R.id.layoutSuraAyat;
      LinearLayout layoutSuraAyat = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuraAyat == null) {
        break missingId;
      }

      id = R.id.layoutSuraVerseTitle;
      LinearLayout layoutSuraVerseTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuraVerseTitle == null) {
        break missingId;
      }

      id = R.id.navSuraList;
      RecyclerView navSuraList = ViewBindings.findChildViewById(rootView, id);
      if (navSuraList == null) {
        break missingId;
      }

      // The root is cast with no id check. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining seven lookups run.
      LinearLayout suraView = (LinearLayout) rootView;

      id = R.id.tvSura;
      BanglaTextView tvSura = ViewBindings.findChildViewById(rootView, id);
      if (tvSura == null) {
        break missingId;
      }

      id = R.id.tvSuraNameNative;
      BanglaTextView tvSuraNameNative = ViewBindings.findChildViewById(rootView, id);
      if (tvSuraNameNative == null) {
        break missingId;
      }

      id = R.id.tvVerse;
      BanglaTextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      id = R.id.verseList;
      RecyclerView verseList = ViewBindings.findChildViewById(rootView, id);
      if (verseList == null) {
        break missingId;
      }

      id = R.id.viewSAParaNameBorder;
      View viewSAParaNameBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewSAParaNameBorder == null) {
        break missingId;
      }

      id = R.id.viewSuraVerseBorder;
      View viewSuraVerseBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraVerseBorder == null) {
        break missingId;
      }

      id = R.id.viewSuraVerseListSeparator;
      View viewSuraVerseListSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraVerseListSeparator == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so every @NonNull field receives a
      // real view.
      return new QSuraAyatLayoutSzBinding((LinearLayout) rootView, layoutSuraAyat,
          layoutSuraVerseTitle, navSuraList, suraView, tvSura, tvSuraNameNative, tvVerse, verseList,
          viewSAParaNameBorder, viewSuraVerseBorder, viewSuraVerseListSeparator);
    }
    // The id kept from the failed step is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
