/*
 * Binds the app_bar_speaker layout, whose root is a Toolbar, to fields for the info image and the
 * title text. Both inflate overloads inflate the layout and hand the root to bind. bind resolves
 * the two children in order and throws a NullPointerException that names the first missing id.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

public final class AppBarSpeakerBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final BanglaTextView tvTitle;

  private AppBarSpeakerBinding(@NonNull Toolbar rootView, @NonNull Toolbar appBar,
      @NonNull AppCompatImageView ivInfo, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivInfo = ivInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is written with its full class because the R imported in this file is
    // com.melvolio.namajtime.R.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.app_bar_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarSpeakerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // appBar and rootView hold the same Toolbar object, because ViewBindings.findChildViewById
      // searches only below the root. A root of any other type throws ClassCastException here,
      // before any lookup.
      Toolbar appBar = (Toolbar) rootView;

      // These ids come from com.melvolio.namajtime.R while the layout comes from com.melvolio.salattime.R,
      // so both must resolve to the same ids for this lookup to succeed.
      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppBarSpeakerBinding((Toolbar) rootView, appBar, ivInfo, tvTitle);
    }
    // getResourceName turns the failing id into a readable name for the message, and it throws
    // Resources.NotFoundException instead if the view's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
