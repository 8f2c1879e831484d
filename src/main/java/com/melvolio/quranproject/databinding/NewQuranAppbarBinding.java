/*
 * Wraps the new_quran_appbar layout, whose root view is itself a Toolbar containing one
 * BanglaTextViewQuran. bind finds that child by id and reuses the root, cast to Toolbar, for both
 * the root and the toolbar field, so the two refer to one object.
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

public final class NewQuranAppbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final BanglaTextViewQuran mTitleToolbar;

  @NonNull
  public final Toolbar toolbar;

  private NewQuranAppbarBinding(@NonNull Toolbar rootView,
      @NonNull BanglaTextViewQuran mTitleToolbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mTitleToolbar = mTitleToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static NewQuranAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewQuranAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching, if requested, is done by addView
    // below.
    View root = inflater.inflate(R.layout.new_quran_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewQuranAppbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // On a break, id still holds this value, which the error message below names.
      id = R.id.mTitleToolbar;
      BanglaTextViewQuran mTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleToolbar == null) {
        break missingId;
      }

      // The toolbar is the root itself rather than a child found by id, because findChildViewById
      // only searches below the view it is given. A root that is not a Toolbar throws
      // ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      return new NewQuranAppbarBinding((Toolbar) rootView, mTitleToolbar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
