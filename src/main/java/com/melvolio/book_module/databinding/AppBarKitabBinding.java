/*
 * Binds the app_bar_kitab layout, whose root is a Toolbar, to typed references so callers read
 * fields instead of searching the tree. inflate builds the views and hands the root to bind. bind
 * looks up the copy, info and sync image views and the title text view by id, and stores them
 * together with the root. Either every lookup succeeds or bind throws, so each public field is
 * non-null once an instance exists.
 */
package com.melvolio.book_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.book_module.R;
import com.melvolio.core_module.BanglaTextView;

public final class AppBarKitabBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * This is the same object as rootView: bind casts the single root to Toolbar for both fields, so
   * appBar and getRoot() return one view.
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

  private AppBarKitabBinding(@NonNull Toolbar rootView, @NonNull Toolbar appBar,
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
  public static AppBarKitabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarKitabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params suited to it, but it never attaches
    // the view itself. Attaching happens only in the branch below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_kitab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarKitabBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a Toolbar. This cast runs before any id lookup.
    Toolbar appBar = (Toolbar) rootView;
    // id keeps the last id tried, so after a break it names the first view that was not found. For
    // example, if ivCopy is found but ivInfo is not, the message reports ivInfo's resource name
    // and ivSync is never looked up.
    int id;
    missingId: {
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

      return new AppBarKitabBinding((Toolbar) rootView, appBar, ivCopy, ivInfo, ivSync, tvTitle);
    }
    // Reached only through a break. Turns the numeric id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
