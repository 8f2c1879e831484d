/*
 * Wraps the quran_para_list_content_home layout: inflate builds it, bind finds its child views by
 * ID and stores them, and getRoot returns the RelativeLayout at the top. mainContainer is the root
 * itself rather than a child, so it and getRoot return the same object. The rest are a divider, a
 * CardView and four BanglaTextViewQuran views. bind returns a binding with every field set, or
 * throws naming the first view it could not find.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class QuranParaListContentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final CardView paraCardView;

  @NonNull
  public final BanglaTextViewQuran viewMeaning;

  @NonNull
  public final BanglaTextViewQuran viewSuraIndex;

  @NonNull
  public final BanglaTextViewQuran viewSuraNameAra;

  @NonNull
  public final BanglaTextViewQuran viewSuraNameBng;

  /**
   * Private, so instances come only from bind, which passes views it has already found.
   */
  private QuranParaListContentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull View horizontalDivider, @NonNull RelativeLayout mainContainer,
      @NonNull CardView paraCardView, @NonNull BanglaTextViewQuran viewMeaning,
      @NonNull BanglaTextViewQuran viewSuraIndex, @NonNull BanglaTextViewQuran viewSuraNameAra,
      @NonNull BanglaTextViewQuran viewSuraNameBng) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.mainContainer = mainContainer;
    this.paraCardView = paraCardView;
    this.viewMeaning = viewMeaning;
    this.viewSuraIndex = viewSuraIndex;
    this.viewSuraNameAra = viewSuraNameAra;
    this.viewSuraNameBng = viewSuraNameBng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranParaListContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranParaListContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view by hand, so the parent is used only for layout
    // params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.quran_para_list_content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranParaListContentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID before searching, and a null result breaks out to the code after
    // this block. That code reports the last recorded ID. For example, if view_sura_index is
    // missing, the views after it are never searched and the message names view_sura_index.
    missingId: {
      id = R.id.horizontalDivider;
      // The type here is plain View, so any view class with this ID passes. The typed lookups
      // below would throw ClassCastException if they found a view of the wrong class.
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      // mainContainer is the root cast, not a lookup, so it writes no ID. A root that is not a
      // RelativeLayout throws ClassCastException here, before the card and text views are
      // searched.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.paraCardView;
      CardView paraCardView = ViewBindings.findChildViewById(rootView, id);
      if (paraCardView == null) {
        break missingId;
      }

      id = R.id.view_meaning;
      BanglaTextViewQuran viewMeaning = ViewBindings.findChildViewById(rootView, id);
      if (viewMeaning == null) {
        break missingId;
      }

      id = R.id.view_sura_index;
      BanglaTextViewQuran viewSuraIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraIndex == null) {
        break missingId;
      }

      id = R.id.view_sura_name_ara;
      BanglaTextViewQuran viewSuraNameAra = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraNameAra == null) {
        break missingId;
      }

      id = R.id.view_sura_name_bng;
      BanglaTextViewQuran viewSuraNameBng = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraNameBng == null) {
        break missingId;
      }

      // The first two RelativeLayout arguments are the same view, the root.
      return new QuranParaListContentHomeBinding((RelativeLayout) rootView, horizontalDivider,
          mainContainer, paraCardView, viewMeaning, viewSuraIndex, viewSuraNameAra,
          viewSuraNameBng);
    }
    // Reached only through a break, with id holding the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
