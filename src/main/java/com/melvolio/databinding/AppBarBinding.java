/*
 * Binds the app bar layout whose root is a Toolbar holding three AppCompatImageView icons and a
 * BanglaTextView title. The screen bindings call its bind on the view they find under
 * R.id.app_bar, so that included view must be this Toolbar root, and a missing icon or title there
 * fails the whole screen binding.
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
import com.utils.BanglaTextView;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same Toolbar as rootView, because bind fills both from one cast.
   */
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

  private AppBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar appBar,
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
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before any lookup, so a non-Toolbar root fails with ClassCastException
      // before id is assigned, and no path reaches the message code with id unset.
      Toolbar appBar = (Toolbar) rootView;

      // The icons are required in the order ivCopy, ivInfo, ivSync, then tvTitle, and the first
      // absent one ends the block.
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

      return new AppBarBinding((Toolbar) rootView, appBar, ivCopy, ivInfo, ivSync, tvTitle);
    }
    // Example: a layout with ivCopy and ivInfo but no ivSync stops at the third lookup and reports
    // R.id.ivSync by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
