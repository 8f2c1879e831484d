/*
 * Binds the fragment_page_navigation layout, which holds three BanglaTextViews and three included
 * sub-layouts. bind alternates between looking up a text view and looking up an included root. It
 * wraps each included root in its own binding class, so callers reach the inner views through
 * bookmarkView, paraView and suraView.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class FragmentPageNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaTextView bookmarkListText;

  /**
   * A nested binding built from the view found under bookmarkView; paraView and suraView follow
   * the same pattern with their own binding classes.
   */
  @NonNull
  public final QBookmarkLayoutBinding bookmarkView;

  @NonNull
  public final BanglaTextView paraListText;

  @NonNull
  public final QParaPageLayoutBinding paraView;

  @NonNull
  public final BanglaTextView suraListText;

  @NonNull
  public final QSuraAyatLayoutSzBinding suraView;

  private FragmentPageNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull BanglaTextView bookmarkListText, @NonNull QBookmarkLayoutBinding bookmarkView,
      @NonNull BanglaTextView paraListText, @NonNull QParaPageLayoutBinding paraView,
      @NonNull BanglaTextView suraListText, @NonNull QSuraAyatLayoutSzBinding suraView) {
    this.rootView = rootView;
    this.bookmarkListText = bookmarkListText;
    this.bookmarkView = bookmarkView;
    this.paraListText = paraListText;
    this.paraView = paraView;
    this.suraListText = suraListText;
    this.suraView = suraView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_page_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bookmarkListText;
      BanglaTextView bookmarkListText = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkListText == null) {
        break missingId;
      }

      id = R.id.bookmarkView;
      // Included roots are fetched as plain View and only get typed by their own bind call after
      // the null check, so a missing include is reported here under its include ID.
      View bookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkView == null) {
        break missingId;
      }
      QBookmarkLayoutBinding binding_bookmarkView = QBookmarkLayoutBinding.bind(bookmarkView);

      id = R.id.paraListText;
      BanglaTextView paraListText = ViewBindings.findChildViewById(rootView, id);
      if (paraListText == null) {
        break missingId;
      }

      id = R.id.paraView;
      View paraView = ViewBindings.findChildViewById(rootView, id);
      if (paraView == null) {
        break missingId;
      }
      QParaPageLayoutBinding binding_paraView = QParaPageLayoutBinding.bind(paraView);

      id = R.id.suraListText;
      BanglaTextView suraListText = ViewBindings.findChildViewById(rootView, id);
      if (suraListText == null) {
        break missingId;
      }

      id = R.id.suraView;
      View suraView = ViewBindings.findChildViewById(rootView, id);
      if (suraView == null) {
        break missingId;
      }
      QSuraAyatLayoutSzBinding binding_suraView = QSuraAyatLayoutSzBinding.bind(suraView);

      // Receives the three nested bindings, not the raw included views.
      return new FragmentPageNavigationBinding((LinearLayout) rootView, bookmarkListText,
          binding_bookmarkView, paraListText, binding_paraView, suraListText, binding_suraView);
    }
    // Names only the first absent ID; for example, if paraView is missing, suraListText and
    // suraView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
