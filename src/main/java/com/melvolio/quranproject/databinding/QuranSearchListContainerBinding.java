/*
 * Wraps the quran_search_list_container layout: inflate builds it, bind finds its one
 * BanglaTextViewQuran child by ID, and getRoot returns the RelativeLayout at the top.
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

import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class QuranSearchListContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final BanglaTextViewQuran suggestionView;

  /**
   * Private, so an instance exists only once bind has found the suggestion view.
   */
  private QuranSearchListContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainContainer, @NonNull BanglaTextViewQuran suggestionView) {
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
  public static QuranSearchListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranSearchListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so the parent only supplies layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.quran_search_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranSearchListContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast without a lookup or an ID. A root of another type throws
      // ClassCastException before the search.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.suggestionView;
      // Uses the same suggestionView ID as the Arabic variant but in a different layout, and here
      // the view must be a BanglaTextViewQuran.
      BanglaTextViewQuran suggestionView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionView == null) {
        break missingId;
      }

      return new QuranSearchListContainerBinding((RelativeLayout) rootView, mainContainer,
          suggestionView);
    }
    // With a single lookup, the only way to get here is a missing suggestionView, so the message
    // always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
