/*
 * Wraps the quran_search_list_container_ar layout: inflate builds it, bind finds its one
 * ArabicTextViewQuran child by ID, and getRoot returns the RelativeLayout at the top.
 * mainContainer is the root itself, so the binding holds the root twice.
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
import com.melvolio.quranproject.R;

public final class QuranSearchListContainerArBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ArabicTextViewQuran suggestionView;

  /**
   * Private, so an instance exists only once bind has found the suggestion view.
   */
  private QuranSearchListContainerArBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainContainer, @NonNull ArabicTextViewQuran suggestionView) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.suggestionView = suggestionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranSearchListContainerArBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranSearchListContainerArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so the parent only shapes layout params. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.quran_search_list_container_ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranSearchListContainerArBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup and writes no ID. A root that is not a RelativeLayout
      // throws ClassCastException at once.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.suggestionView;
      // The ArabicTextViewQuran cast means that a view of another class with this ID throws
      // ClassCastException, not the missing-view error.
      ArabicTextViewQuran suggestionView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionView == null) {
        break missingId;
      }

      return new QuranSearchListContainerArBinding((RelativeLayout) rootView, mainContainer,
          suggestionView);
    }
    // The only break follows the one lookup, so id here is always R.id.suggestionView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
