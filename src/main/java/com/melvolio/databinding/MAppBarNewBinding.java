/*
 * Binds the view inflated from R.layout.m_app_bar_new, exposing the Toolbar root twice, as
 * getRoot() and as appBar, together with the tvTitle text view. The inflate overloads create the
 * view, optionally add it to a parent, and hand it to bind. bind casts the root before any lookup,
 * so a root that is not a Toolbar fails with ClassCastException before the missing-view check is
 * reached.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextViewAlways;

public final class MAppBarNewBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Refers to the same Toolbar object that getRoot() returns, because bind takes it from the root
   * rather than from a child lookup.
   */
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
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.m_app_bar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MAppBarNewBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID that gets reported.
    Toolbar appBar = (Toolbar) rootView;

    int id;
    missingId: {
      id = R.id.tvTitle;
      // Only descendants are searched, so the title must sit inside the Toolbar; if it is absent,
      // id still holds R.id.tvTitle for the message below.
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
