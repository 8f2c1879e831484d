/*
 * Binds the quran_verses_list_content4 layout, whose root is a CardView, to typed fields,
 * including a nested binding for an included details layout. inflate builds the tree and calls
 * bind. bind finds each required child by id, binds the included layout through
 * QuranLayoutDetails4Binding.bind, and casts the root for verseCardView. The first absent required
 * view aborts bind with an exception naming it, so a binding that is returned has every field
 * filled.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class QuranVersesListContent4Binding implements ViewBinding {
  /**
   * Same object as verseCardView, since bind passes the cast root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView bookmarkedImageView;

  @NonNull
  public final AppCompatImageView ivBismillah;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * Holds a binding built from the view found under id layoutQuranDetails, not a view itself.
   */
  @NonNull
  public final QuranLayoutDetails4Binding layoutQuranDetails;

  @NonNull
  public final RelativeLayout layoutVersesAra;

  @NonNull
  public final RelativeLayout rell;

  @NonNull
  public final RecyclerView rvTranslation;

  @NonNull
  public final RecyclerView rvVersesFlow;

  @NonNull
  public final AppCompatTextView tvAyatNo;

  @NonNull
  public final AppCompatTextView tvTafsirTitle;

  @NonNull
  public final AppCompatTextView tvTransliteration;

  /**
   * Filled from the root view itself rather than a child lookup, so getRoot() and this field
   * return the same CardView.
   */
  @NonNull
  public final CardView verseCardView;

  @NonNull
  public final View viewMarginBottom;

  @NonNull
  public final TextView viewVersesAra;

  private QuranVersesListContent4Binding(@NonNull CardView rootView,
      @NonNull AppCompatImageView bookmarkedImageView, @NonNull AppCompatImageView ivBismillah,
      @NonNull AppCompatImageView ivMore, @NonNull QuranLayoutDetails4Binding layoutQuranDetails,
      @NonNull RelativeLayout layoutVersesAra, @NonNull RelativeLayout rell,
      @NonNull RecyclerView rvTranslation, @NonNull RecyclerView rvVersesFlow,
      @NonNull AppCompatTextView tvAyatNo, @NonNull AppCompatTextView tvTafsirTitle,
      @NonNull AppCompatTextView tvTransliteration, @NonNull CardView verseCardView,
      @NonNull View viewMarginBottom, @NonNull TextView viewVersesAra) {
    this.rootView = rootView;
    this.bookmarkedImageView = bookmarkedImageView;
    this.ivBismillah = ivBismillah;
    this.ivMore = ivMore;
    this.layoutQuranDetails = layoutQuranDetails;
    this.layoutVersesAra = layoutVersesAra;
    this.rell = rell;
    this.rvTranslation = rvTranslation;
    this.rvVersesFlow = rvVersesFlow;
    this.tvAyatNo = tvAyatNo;
    this.tvTafsirTitle = tvTafsirTitle;
    this.tvTransliteration = tvTransliteration;
    this.verseCardView = verseCardView;
    this.viewMarginBottom = viewMarginBottom;
    this.viewVersesAra = viewVersesAra;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranVersesListContent4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranVersesListContent4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root matching layout params. Adding the root to the
    // parent is done by hand when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.quran_verses_list_content4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranVersesListContent4Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each lookup sets id first, so breaking out leaves id naming the view that was not found.
    // Views are tried in the listed order, and only the first missing one is reported.
    missingId: {
      id = R.id.bookmarkedImageView;
      AppCompatImageView bookmarkedImageView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkedImageView == null) {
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

      id = R.id.layoutQuranDetails;
      View layoutQuranDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuranDetails == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found. Any exception from that bind call
      // comes out of here before the remaining views of this layout are checked.
      QuranLayoutDetails4Binding binding_layoutQuranDetails = QuranLayoutDetails4Binding.bind(layoutQuranDetails);

      id = R.id.layout_verses_ara;
      RelativeLayout layoutVersesAra = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersesAra == null) {
        break missingId;
      }

      id = R.id.rell;
      RelativeLayout rell = ViewBindings.findChildViewById(rootView, id);
      if (rell == null) {
        break missingId;
      }

      id = R.id.rvTranslation;
      RecyclerView rvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (rvTranslation == null) {
        break missingId;
      }

      id = R.id.rvVersesFlow;
      RecyclerView rvVersesFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvVersesFlow == null) {
        break missingId;
      }

      id = R.id.tvAyatNo;
      AppCompatTextView tvAyatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAyatNo == null) {
        break missingId;
      }

      id = R.id.tvTafsirTitle;
      AppCompatTextView tvTafsirTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTafsirTitle == null) {
        break missingId;
      }

      id = R.id.tvTransliteration;
      AppCompatTextView tvTransliteration = ViewBindings.findChildViewById(rootView, id);
      if (tvTransliteration == null) {
        break missingId;
      }

      // findChildViewById does not search the root itself, so the root is taken by cast. If the
      // root is not a CardView, this throws ClassCastException rather than the missing-view error.
      CardView verseCardView = (CardView) rootView;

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

      // Arguments follow the constructor's order. Several share a type, such as the two
      // RecyclerViews and the three AppCompatTextViews, so a swap would still compile but bind the
      // wrong views.
      return new QuranVersesListContent4Binding((CardView) rootView, bookmarkedImageView,
          ivBismillah, ivMore, binding_layoutQuranDetails, layoutVersesAra, rell, rvTranslation,
          rvVersesFlow, tvAyatNo, tvTafsirTitle, tvTransliteration, verseCardView,
          viewMarginBottom, viewVersesAra);
    }
    // id still holds the id whose lookup returned null, and its resource name, in
    // package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
