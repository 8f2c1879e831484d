/*
 * Holds typed references to the views of the quran_verses_list_content_bookmark layout, so callers
 * do not repeat view lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind finds every required child by id, in a fixed order, and only then calls the private
 * constructor. A missing child stops binding with a NullPointerException that names that id. After
 * that the fields are read directly, and getRoot returns the top RelativeLayout, which is also
 * exposed as mainContainer.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewJustifiedItalic;
import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class QuranVersesListContentBookmarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView bookmarkView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final AppCompatImageView playView;

  @NonNull
  public final AppCompatImageView shareView;

  @NonNull
  public final BanglaTextViewQuran suraView;

  @NonNull
  public final BanglaTextViewJustifiedItalic tvTransliteration;

  @NonNull
  public final CardView verseCardView;

  @NonNull
  public final TextView viewTest;

  @NonNull
  public final TextView viewVersesAra;

  @NonNull
  public final TextView viewVersesOthers;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument
   * against null.
   */
  private QuranVersesListContentBookmarkBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bookmarkView, @NonNull LinearLayout buttonLayout,
      @NonNull RelativeLayout mainContainer, @NonNull AppCompatImageView playView,
      @NonNull AppCompatImageView shareView, @NonNull BanglaTextViewQuran suraView,
      @NonNull BanglaTextViewJustifiedItalic tvTransliteration, @NonNull CardView verseCardView,
      @NonNull TextView viewTest, @NonNull TextView viewVersesAra, @NonNull TextView viewVersesOthers) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.buttonLayout = buttonLayout;
    this.mainContainer = mainContainer;
    this.playView = playView;
    this.shareView = shareView;
    this.suraView = suraView;
    this.tvTransliteration = tvTransliteration;
    this.verseCardView = verseCardView;
    this.viewTest = viewTest;
    this.viewVersesAra = viewVersesAra;
    this.viewVersesOthers = viewVersesOthers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranVersesListContentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranVersesListContentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching: the parent still lets the inflater build matching
    // layout params, and the manual add below keeps the returned view as the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.quran_verses_list_content_bookmark, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranVersesListContentBookmarkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block at the first one that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; for
    // example, if buttonLayout is absent, the bookmarkView check has passed and id equals
    // R.id.buttonLayout.
    missingId: {
      id = R.id.bookmarkView;
      AppCompatImageView bookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkView == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The root itself is the main container, so it is cast rather than searched for among the
      // children; the cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.playView;
      AppCompatImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.shareView;
      AppCompatImageView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.suraView;
      BanglaTextViewQuran suraView = ViewBindings.findChildViewById(rootView, id);
      if (suraView == null) {
        break missingId;
      }

      id = R.id.tvTransliteration;
      BanglaTextViewJustifiedItalic tvTransliteration = ViewBindings.findChildViewById(rootView, id);
      if (tvTransliteration == null) {
        break missingId;
      }

      id = R.id.verseCardView;
      CardView verseCardView = ViewBindings.findChildViewById(rootView, id);
      if (verseCardView == null) {
        break missingId;
      }

      id = R.id.view_test;
      TextView viewTest = ViewBindings.findChildViewById(rootView, id);
      if (viewTest == null) {
        break missingId;
      }

      id = R.id.view_verses_ara;
      TextView viewVersesAra = ViewBindings.findChildViewById(rootView, id);
      if (viewVersesAra == null) {
        break missingId;
      }

      id = R.id.view_verses_others;
      TextView viewVersesOthers = ViewBindings.findChildViewById(rootView, id);
      if (viewVersesOthers == null) {
        break missingId;
      }

      return new QuranVersesListContentBookmarkBinding((RelativeLayout) rootView, bookmarkView,
          buttonLayout, mainContainer, playView, shareView, suraView, tvTransliteration,
          verseCardView, viewTest, viewVersesAra, viewVersesOthers);
    }
    // Turns the failing id into its full resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
