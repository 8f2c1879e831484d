/*
 * Wraps the quran_app_bar layout, whose root is a Toolbar holding a BanglaTextViewQuran title.
 * inflate builds the tree from the resource and hands it to bind, which checks for the title view
 * by id and throws if it is absent.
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

public final class QuranAppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as the root: bind casts the root view instead of searching for a child with this
   * name.
   */
  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final BanglaTextViewQuran toolbarTitle;

  private QuranAppBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar appBar,
      @NonNull BanglaTextViewQuran toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. The addView call below attaches the view when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.quran_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranAppBarBinding bind(@NonNull View rootView) {
    // This cast happens before the title lookup, so a root that is not a Toolbar fails with
    // ClassCastException instead of the missing-id message.
    Toolbar appBar = (Toolbar) rootView;

    int id = R.id.toolbar_title;
    BanglaTextViewQuran toolbarTitle = ViewBindings.findChildViewById(rootView, id);
    if (toolbarTitle == null) {
      // Reports the missing view by resource name, so the message says which id the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new QuranAppBarBinding((Toolbar) rootView, appBar, toolbarTitle);
  }
}
