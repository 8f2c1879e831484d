/*
 * Binds the m_app_bar_new layout, a Toolbar root whose appBar field points at that same root and
 * whose tvTitle is a child text view. MActivityThirdChapterBinding builds it as its nested app
 * bar. The layout comes from com.melvolio.salattime.R, while the tvTitle ID comes from the
 * imported R class.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;
import com.utils.BanglaTextViewAlways;

public final class MAppBarNewBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final BanglaTextViewAlways tvTitle;

  private MAppBarNewBinding(@NonNull Toolbar rootView, @NonNull Toolbar appBar,
      @NonNull BanglaTextViewAlways tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MAppBarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MAppBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate, so root is the Toolbar that bind casts to appBar.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.m_app_bar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MAppBarNewBinding bind(@NonNull View rootView) {
    // id is set only for tvTitle, the single lookup, so it is always assigned before any break.
    int id;
    missingId: {
      // The root toolbar doubles as the appBar view.
      Toolbar appBar = (Toolbar) rootView;

      // A root that is not a Toolbar has already failed on the cast above, before this lookup
      // runs.
      id = R.id.tvTitle;
      BanglaTextViewAlways tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MAppBarNewBinding((Toolbar) rootView, appBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
