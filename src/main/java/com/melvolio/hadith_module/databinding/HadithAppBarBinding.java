/*
 * Binds the hadith_app_bar layout, whose root is a Toolbar, to typed fields for a title text view
 * and three image views. inflate builds the tree and passes the root to bind. The fragment
 * bindings in this package also call bind directly on the view they find under R.id.app_bar. The
 * Toolbar root is stored twice: as rootView behind getRoot() and as appBar.
 */
package com.melvolio.hadith_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.BanglaTextView;
import com.melvolio.hadith_module.R;

public final class HadithAppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivSync;

  @NonNull
  public final BanglaTextView tvTitle;

  private HadithAppBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar appBar,
      @NonNull AppCompatImageView ivCopy, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatImageView ivSync, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivCopy = ivCopy;
    this.ivInfo = ivInfo;
    this.ivSync = ivSync;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static HadithAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadithAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the Toolbar root. When attachToParent is
    // true, parent must not be null for the addView that follows.
    View root = inflater.inflate(R.layout.hadith_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadithAppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so appBar and getRoot() return the same Toolbar. A
      // root of another type throws ClassCastException here, before any child is checked.
      Toolbar appBar = (Toolbar) rootView;

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivSync;
      AppCompatImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HadithAppBarBinding((Toolbar) rootView, appBar, ivCopy, ivInfo, ivSync, tvTitle);
    }
    // id holds the last id tried. For example, it is R.id.ivSync when the copy and info icons were
    // found but the sync icon was not, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
