/*
 * Binds the m_app_bar toolbar layout, whose Toolbar root holds an image view and two text views,
 * all looked up through com.melvolio.salattime.R. inflate creates the view tree, and bind checks
 * each child before the private constructor runs.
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

import com.melvolio.salattime.R;
import com.utils.BanglaTextViewAlways;

public final class MAppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivDraw;

  @NonNull
  public final BanglaTextViewAlways toolbarTitle;

  @NonNull
  public final BanglaTextViewAlways tvTitleArabic;

  private MAppBarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView ivDraw,
      @NonNull BanglaTextViewAlways toolbarTitle, @NonNull BanglaTextViewAlways tvTitleArabic) {
    this.rootView = rootView;
    this.ivDraw = ivDraw;
    this.toolbarTitle = toolbarTitle;
    this.tvTitleArabic = tvTitleArabic;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so that root is the Toolbar itself; attaching to a non-null parent is
    // done by hand.
    View root = inflater.inflate(R.layout.m_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MAppBarBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so that the error can name the first missing view;
    // lookups run in the order ivDraw, toolbar_title, tv_title_arabic.
    int id;
    missingId: {
      id = R.id.ivDraw;
      AppCompatImageView ivDraw = ViewBindings.findChildViewById(rootView, id);
      if (ivDraw == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      BanglaTextViewAlways toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_arabic;
      BanglaTextViewAlways tvTitleArabic = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleArabic == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a Toolbar.
      return new MAppBarBinding((Toolbar) rootView, ivDraw, toolbarTitle, tvTitleArabic);
    }
    // For a missing ivDraw, the message ends with its resource name, id/ivDraw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
