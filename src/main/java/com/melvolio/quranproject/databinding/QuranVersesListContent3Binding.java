/*
 * Binds the quran_verses_list_content3 layout to typed fields, so callers reach its views without
 * looking them up again. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up each required child by id, casts the root itself to ConstraintLayout, and passes
 * everything to the private constructor. If any required child is absent, bind stops at that child
 * and throws, so a binding that is returned has every field set. After construction, callers read
 * only the public final fields and getRoot, and nothing here changes them.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewJustifiedItalic;
import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class QuranVersesListContent3Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as mainContainer, since
   * bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookmarkView;

  @NonNull
  public final AppCompatImageView bookmarkedImageView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button detailsView;

  @NonNull
  public final AppCompatImageView ivBismillah;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RelativeLayout layoutVersesAra;

  /**
   * Not found by a child lookup: bind fills it with the root view itself, so it is the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final RelativeLayout rell;

  @NonNull
  public final RecyclerView rvVersesFlow;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final BanglaTextViewQuran tvAyatNo;

  @NonNull
  public final BanglaTextViewQuran tvTafsirTitle;

  @NonNull
  public final BanglaTextViewJustifiedItalic tvTransliteration;

  @NonNull
  public final CardView verseCardView;

  @NonNull
  public final View viewMarginBottom;

  @NonNull
  public final TextView viewVersesAra;

  @NonNull
  public final TextView viewVersesOthers;

  /**
   * Private, so instances come only from bind after every view has been found; each argument is
   * stored unchanged.
   */
  private QuranVersesListContent3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookmarkView, @NonNull AppCompatImageView bookmarkedImageView,
      @NonNull RelativeLayout buttonLayout, @NonNull Button detailsView,
      @NonNull AppCompatImageView ivBismillah, @NonNull AppCompatImageView ivMore,
      @NonNull RelativeLayout layoutVersesAra, @NonNull ConstraintLayout mainContainer,
      @NonNull ConstraintLayout menuLayout, @NonNull ImageView playView,
      @NonNull RelativeLayout rell, @NonNull RecyclerView rvVersesFlow, @NonNull ImageView shareView,
      @NonNull BanglaTextViewQuran tvAyatNo, @NonNull BanglaTextViewQuran tvTafsirTitle,
      @NonNull BanglaTextViewJustifiedItalic tvTransliteration, @NonNull CardView verseCardView,
      @NonNull View viewMarginBottom, @NonNull TextView viewVersesAra,
      @NonNull TextView viewVersesOthers) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.bookmarkedImageView = bookmarkedImageView;
    this.buttonLayout = buttonLayout;
    this.detailsView = detailsView;
    this.ivBismillah = ivBismillah;
    this.ivMore = ivMore;
    this.layoutVersesAra = layoutVersesAra;
    this.mainContainer = mainContainer;
    this.menuLayout = menuLayout;
    this.playView = playView;
    this.rell = rell;
    this.rvVersesFlow = rvVersesFlow;
    this.shareView = shareView;
    this.tvAyatNo = tvAyatNo;
    this.tvTafsirTitle = tvTafsirTitle;
    this.tvTransliteration = tvTransliteration;
    this.verseCardView = verseCardView;
    this.viewMarginBottom = viewMarginBottom;
    this.viewVersesAra = viewVersesAra;
    this.viewVersesOthers = viewVersesOthers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranVersesListContent3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranVersesListContent3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. The parent is still passed so that the root's
    // layout params are built for that parent, and attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.quran_verses_list_content3, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so a parent is required
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static QuranVersesListContent3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The labeled block lets each failed lookup jump to the error code below, with id still naming
    // the view that was searched for. Views are checked in a fixed order, so when several are
    // missing only the first one is reported, with bookmarkView checked before the rest.
    missingId: {
      id = R.id.bookmarkView;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, which is why the root is taken by cast rather than by id.
      ImageView bookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkView == null) {
        break missingId;
      }

      id = R.id.bookmarkedImageView;
      AppCompatImageView bookmarkedImageView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkedImageView == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.detailsView;
      Button detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.ivBismillah;
      AppCompatImageView ivBismillah = ViewBindings.findChildViewById(rootView, id);
      if (ivBismillah == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_verses_ara;
      RelativeLayout layoutVersesAra = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersesAra == null) {
        break missingId;
      }

      // If the root is some other view type, this cast throws ClassCastException instead of the
      // missing-view error. It runs only after the first seven lookups have passed.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.menuLayout;
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.playView;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.rell;
      RelativeLayout rell = ViewBindings.findChildViewById(rootView, id);
      if (rell == null) {
        break missingId;
      }

      id = R.id.rvVersesFlow;
      RecyclerView rvVersesFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvVersesFlow == null) {
        break missingId;
      }

      id = R.id.shareView;
      ImageView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tvAyatNo;
      BanglaTextViewQuran tvAyatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAyatNo == null) {
        break missingId;
      }

      id = R.id.tvTafsirTitle;
      BanglaTextViewQuran tvTafsirTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTafsirTitle == null) {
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

      id = R.id.viewMarginBottom;
      View viewMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewMarginBottom == null) {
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

      // The argument order must match the constructor's parameter list exactly. Several parameters
      // share a type, such as the three AppCompatImageView and the three RelativeLayout ones, so a
      // swap would still compile but store views under the wrong fields.
      return new QuranVersesListContent3Binding((ConstraintLayout) rootView, bookmarkView,
          bookmarkedImageView, buttonLayout, detailsView, ivBismillah, ivMore, layoutVersesAra,
          mainContainer, menuLayout, playView, rell, rvVersesFlow, shareView, tvAyatNo,
          tvTafsirTitle, tvTransliteration, verseCardView, viewMarginBottom, viewVersesAra,
          viewVersesOthers);
    }
    // id holds the last id tried, which is the one found missing. getResourceName turns it into a
    // package:type/entry string, for example one ending in id/rell.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message is "Missing required view with ID: "
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
