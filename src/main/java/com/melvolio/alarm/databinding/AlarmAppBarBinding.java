/*
 * Binds the alarm app bar layout to typed fields: three image views and a title view inside a root
 * that is itself a Toolbar. inflate builds the tree from the layout resource and delegates to
 * bind. bind casts the root first, then looks up each child by id, and throws at the first child
 * that is missing.
 */
package com.melvolio.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.alarm.R;
import com.melvolio.core_module.BanglaTextView;

public final class AlarmAppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView; bind fills both from the single cast root.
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

  private AlarmAppBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar appBar,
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
  public static AlarmAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off so the returned view is the Toolbar root itself; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.alarm_app_bar, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmAppBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a Toolbar fails with
      // ClassCastException even if children are also missing.
      Toolbar appBar = (Toolbar) rootView;

      // Each id is stored before its lookup, so a break reports that view. The order is ivCopy,
      // ivInfo, ivSync, tvTitle.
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

      return new AlarmAppBarBinding((Toolbar) rootView, appBar, ivCopy, ivInfo, ivSync, tvTitle);
    }
    // The numeric id becomes its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
