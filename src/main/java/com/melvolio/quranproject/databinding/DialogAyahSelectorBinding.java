/*
 * Inflates the ayah selector dialog and binds its confirm and selected-ayah text views, the sura
 * and verse header texts, two RecyclerViews and two plain separator views. bind resolves the ten
 * children by id in a fixed order and builds the instance only when all are found, so each public
 * field is non-null. The RelativeLayout root is not looked up; it is cast when handed to the
 * constructor and is what getRoot returns.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class DialogAyahSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found through the id confirm_button; the field name is only its camel-case form.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout layoutSuraAyat;

  @NonNull
  public final LinearLayout layoutSuraVerseTitle;

  /**
   * Neither RecyclerView gets an adapter or layout manager in this class, so callers must set both
   * before any items appear.
   */
  @NonNull
  public final RecyclerView navSuraList;

  @NonNull
  public final TextView selectedAyahText;

  @NonNull
  public final AppCompatTextView tvSura;

  @NonNull
  public final AppCompatTextView tvVerse;

  @NonNull
  public final RecyclerView verseList;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup's cast.
   */
  @NonNull
  public final View viewSuraVerseBorder;

  @NonNull
  public final View viewSuraVerseListSeparator;

  /**
   * The parameters come in same-typed pairs: two TextViews, two AppCompatTextViews, two
   * RecyclerViews and two Views. A swapped pair in bind still compiles and binds the wrong views.
   */
  private DialogAyahSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirmButton, @NonNull LinearLayout layoutSuraAyat,
      @NonNull LinearLayout layoutSuraVerseTitle, @NonNull RecyclerView navSuraList,
      @NonNull TextView selectedAyahText, @NonNull AppCompatTextView tvSura,
      @NonNull AppCompatTextView tvVerse, @NonNull RecyclerView verseList,
      @NonNull View viewSuraVerseBorder, @NonNull View viewSuraVerseListSeparator) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.layoutSuraAyat = layoutSuraAyat;
    this.layoutSuraVerseTitle = layoutSuraVerseTitle;
    this.navSuraList = navSuraList;
    this.selectedAyahText = selectedAyahText;
    this.tvSura = tvSura;
    this.tvVerse = tvVerse;
    this.verseList = verseList;
    this.viewSuraVerseBorder = viewSuraVerseBorder;
    this.viewSuraVerseListSeparator = viewSuraVerseListSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAyahSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAyahSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ayah_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAyahSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // If this view is absent, id still holds the confirm_button id, so the message ends in
      // "id/confirm_button" and not in the field name.
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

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

      id = R.id.selectedAyahText;
      TextView selectedAyahText = ViewBindings.findChildViewById(rootView, id);
      if (selectedAyahText == null) {
        break missingId;
      }

      id = R.id.tvSura;
      AppCompatTextView tvSura = ViewBindings.findChildViewById(rootView, id);
      if (tvSura == null) {
        break missingId;
      }

      id = R.id.tvVerse;
      AppCompatTextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      id = R.id.verseList;
      // A view with this id that is not a RecyclerView throws ClassCastException on assignment
      // instead of breaking out.
      RecyclerView verseList = ViewBindings.findChildViewById(rootView, id);
      if (verseList == null) {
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

      // A root that is not a RelativeLayout throws ClassCastException here, but only after all ten
      // lookups have succeeded.
      return new DialogAyahSelectorBinding((RelativeLayout) rootView, confirmButton, layoutSuraAyat,
          layoutSuraVerseTitle, navSuraList, selectedAyahText, tvSura, tvVerse, verseList,
          viewSuraVerseBorder, viewSuraVerseListSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
