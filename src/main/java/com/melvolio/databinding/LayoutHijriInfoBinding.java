/*
 * Binds the layout_hijri_info tree, a RelativeLayout root holding a close icon and three text
 * views, to typed fields. inflate creates the tree and hands it to bind. bind resolves the
 * children one by one, takes the root itself as layoutMain, and stops with a NullPointerException
 * naming the first id it cannot find.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutHijriInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final BanglaTextView tvImportant;

  @NonNull
  public final BanglaTextView tvMoonAlert;

  @NonNull
  public final BanglaTextView tvMoonNews;

  /**
   * rootView and layoutMain are the same RelativeLayout, because bind passes the root for both.
   */
  private LayoutHijriInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RelativeLayout layoutMain,
      @NonNull BanglaTextView tvImportant, @NonNull BanglaTextView tvMoonAlert,
      @NonNull BanglaTextView tvMoonNews) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutMain = layoutMain;
    this.tvImportant = tvImportant;
    this.tvMoonAlert = tvMoonAlert;
    this.tvMoonNews = tvMoonNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHijriInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHijriInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the parent only supplies layout params unless attachToParent
    // adds the view in the next step.
    View root = inflater.inflate(R.layout.layout_hijri_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHijriInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivClose is checked first, so if it and any of the text views are missing, the error names
      // ivClose.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast comes after the ivClose lookup: a root that is a ViewGroup of another class but
      // contains ivClose fails here with ClassCastException.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.tvImportant;
      BanglaTextView tvImportant = ViewBindings.findChildViewById(rootView, id);
      if (tvImportant == null) {
        break missingId;
      }

      id = R.id.tvMoonAlert;
      BanglaTextView tvMoonAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonAlert == null) {
        break missingId;
      }

      id = R.id.tvMoonNews;
      BanglaTextView tvMoonNews = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonNews == null) {
        break missingId;
      }

      return new LayoutHijriInfoBinding((RelativeLayout) rootView, ivClose, layoutMain, tvImportant,
          tvMoonAlert, tvMoonNews);
    }
    // id is the last id assigned before the break; the root is never looked up by id, so it can
    // never be the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
