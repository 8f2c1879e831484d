/*
 * Binds the quran_verses_list_content layout, whose root is a RelativeLayout, to typed fields.
 * inflate creates the tree and calls bind. bind looks up each required child by id, uses the root
 * itself as mainContainer, and hands all the views to the private constructor. A missing child
 * stops bind with an exception naming it, so a binding that is returned has every field set.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class QuranVersesListContentBinding implements ViewBinding {
  /**
   * Same object as mainContainer, since bind fills both from the cast root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookmarkView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final BanglaTextViewQuran suraView;

  @NonNull
  public final CardView verseCardView;

  @NonNull
  public final TextView viewVersesAra;

  @NonNull
  public final TextView viewVersesOthers;

  private QuranVersesListContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookmarkView, @NonNull LinearLayout buttonLayout,
      @NonNull RelativeLayout mainContainer, @NonNull ImageView playView,
      @NonNull ImageView shareView, @NonNull BanglaTextViewQuran suraView,
      @NonNull CardView verseCardView, @NonNull TextView viewVersesAra,
      @NonNull TextView viewVersesOthers) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.buttonLayout = buttonLayout;
    this.mainContainer = mainContainer;
    this.playView = playView;
    this.shareView = shareView;
    this.suraView = suraView;
    this.verseCardView = verseCardView;
    this.viewVersesAra = viewVersesAra;
    this.viewVersesOthers = viewVersesOthers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranVersesListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranVersesListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and parent only supplies layout params. The
    // root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.quran_verses_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranVersesListContentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run in a fixed order and set id before each search, so the break leaves id on the
    // first view not found. For example, if bookmarkView and buttonLayout are found but playView
    // is not, id names playView.
    missingId: {
      id = R.id.bookmarkView;
      ImageView bookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkView == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById skips the root. A root of another type throws
      // ClassCastException here, after bookmarkView and buttonLayout have been found.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.playView;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.shareView;
      ImageView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.suraView;
      BanglaTextViewQuran suraView = ViewBindings.findChildViewById(rootView, id);
      if (suraView == null) {
        break missingId;
      }

      id = R.id.verseCardView;
      CardView verseCardView = ViewBindings.findChildViewById(rootView, id);
      if (verseCardView == null) {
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

      // The three ImageView arguments must keep the constructor's order; a swap would compile but
      // store views under the wrong fields.
      return new QuranVersesListContentBinding((RelativeLayout) rootView, bookmarkView,
          buttonLayout, mainContainer, playView, shareView, suraView, verseCardView, viewVersesAra,
          viewVersesOthers);
    }
    // The id that broke out of the block is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
