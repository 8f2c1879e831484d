/*
 * Wraps the quran_app_bar_other layout, a Toolbar root with a BanglaTextViewQuran title, exposed
 * only through getRoot and toolbarTitle. Besides its own inflate, QuranDetailsActivityBinding
 * calls this class's bind on the toolbar view it finds inside the details layout.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class QuranAppBarOtherBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final BanglaTextViewQuran toolbarTitle;

  private QuranAppBarOtherBinding(@NonNull Toolbar rootView,
      @NonNull BanglaTextViewQuran toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranAppBarOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranAppBarOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false. addView does the attaching, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.quran_app_bar_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranAppBarOtherBinding bind(@NonNull View rootView) {
    // Unlike QuranAppBarBinding, the root is not cast until the constructor call. The title is
    // therefore checked first, and a root that is not a Toolbar fails only after the title was
    // found.
    int id = R.id.toolbar_title;
    BanglaTextViewQuran toolbarTitle = ViewBindings.findChildViewById(rootView, id);
    if (toolbarTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new QuranAppBarOtherBinding((Toolbar) rootView, toolbarTitle);
  }
}
