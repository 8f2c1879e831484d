/*
 * Binds the m_app_bar layout, whose root is a Toolbar holding an AppCompatImageView and two
 * BanglaTextViewAlways views. Both inflate overloads hand the root to bind, which looks up ivDraw,
 * toolbar_title and tv_title_arabic in that order. It builds the binding only when all three exist
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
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
    // Inflates without a parent, leaving the Toolbar detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; the manual addView does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.m_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MAppBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      // The root is cast to the androidx.appcompat Toolbar, not android.widget.Toolbar, so a
      // layout rooted in the platform Toolbar fails here even after all three children are found.
      return new MAppBarBinding((Toolbar) rootView, ivDraw, toolbarTitle, tvTitleArabic);
    }
    // For example, if only tv_title_arabic is absent, the first two lookups pass and id still
    // holds R.id.tv_title_arabic for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
