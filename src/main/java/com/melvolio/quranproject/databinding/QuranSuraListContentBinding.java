/*
 * Binds the views of the quran_sura_list_content layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind can also be called on a view that is already inflated; it checks each required child by ID
 * and then builds the immutable holder. The root RelativeLayout is exposed both through getRoot
 * and as mainContainer. A missing child stops construction with a NullPointerException that names
 * that child's resource ID.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.ArabicTextViewQuran;
import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class QuranSuraListContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final RelativeLayout uppderLayout;

  @NonNull
  public final BanglaTextViewQuran viewMeaning;

  @NonNull
  public final BanglaTextViewQuran viewSuraIndex;

  @NonNull
  public final ArabicTextViewQuran viewSuraNameAra;

  @NonNull
  public final BanglaTextViewQuran viewSuraNameBng;

  /**
   * Only bind calls this, and only after every child has been found, so no field is ever null.
   */
  private QuranSuraListContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainContainer, @NonNull RelativeLayout uppderLayout,
      @NonNull BanglaTextViewQuran viewMeaning, @NonNull BanglaTextViewQuran viewSuraIndex,
      @NonNull ArabicTextViewQuran viewSuraNameAra,
      @NonNull BanglaTextViewQuran viewSuraNameBng) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.uppderLayout = uppderLayout;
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
  public static QuranSuraListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranSuraListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added afterwards. With attach set
    // to true, the inflater would return the parent, not the layout root that bind needs. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.quran_sura_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranSuraListContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The root itself serves as mainContainer, so both fields refer to the same object. A root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.uppder_layout;
      RelativeLayout uppderLayout = ViewBindings.findChildViewById(rootView, id);
      if (uppderLayout == null) {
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
      ArabicTextViewQuran viewSuraNameAra = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraNameAra == null) {
        break missingId;
      }

      id = R.id.view_sura_name_bng;
      BanglaTextViewQuran viewSuraNameBng = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraNameBng == null) {
        break missingId;
      }

      return new QuranSuraListContentBinding((RelativeLayout) rootView, mainContainer, uppderLayout,
          viewMeaning, viewSuraIndex, viewSuraNameAra, viewSuraNameBng);
    }
    // id still holds the ID that was not found, because each break happens right after its
    // assignment. For example, if view_sura_index is missing, the message ends with a resource
    // name of the form package:id/view_sura_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
