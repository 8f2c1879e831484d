/*
 * Binds the app_bar_book layout, whose Toolbar root holds two image views, an image button and a
 * title text view. bind resolves the four children from com.melvolio.R in a fixed order and throws
 * an error naming the first one missing. inflate wraps that with inflation and optional
 * attachment.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class AppBarBookBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView ivRefresh;

  /**
   * Typed as AppCompatImageButton, unlike the two AppCompatImageView fields, so the layout element
   * under offlineButton must match that type.
   */
  @NonNull
  public final AppCompatImageButton offlineButton;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private AppBarBookBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView infoIcon,
      @NonNull AppCompatImageView ivRefresh, @NonNull AppCompatImageButton offlineButton,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.ivRefresh = ivRefresh;
    this.offlineButton = offlineButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached result; the caller must place getRoot() into the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the Toolbar itself; a non-null parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.app_bar_book, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order decides which error is thrown: with infoIcon present and ivRefresh absent, id is
      // left at ivRefresh and its name is thrown.
      id = R.id.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.offlineButton;
      AppCompatImageButton offlineButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The Toolbar cast happens only here, after all four lookups.
      return new AppBarBookBinding((Toolbar) rootView, infoIcon, ivRefresh, offlineButton,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
