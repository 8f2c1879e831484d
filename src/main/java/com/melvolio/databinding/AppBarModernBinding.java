/*
 * Binds the modern app bar layout: a Toolbar root with an AssetImageView options icon and a
 * BanglaTextView title. bind casts the root to Toolbar first, then requires ivOptions and tvTitle
 * beneath it, throwing NullPointerException with the resource name of the first absent ID.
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
import com.utils.AssetImageView;
import com.utils.BanglaTextView;

public final class AppBarModernBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView, so appBar and getRoot give one Toolbar.
   */
  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final AssetImageView ivOptions;

  @NonNull
  public final BanglaTextView tvTitle;

  private AppBarModernBinding(@NonNull Toolbar rootView, @NonNull Toolbar appBar,
      @NonNull AssetImageView ivOptions, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivOptions = ivOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarModernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarModernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the View handed to bind is the Toolbar itself. It is added to
    // parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_modern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarModernBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a Toolbar throws ClassCastException here, before any lookup runs.
      Toolbar appBar = (Toolbar) rootView;

      id = R.id.ivOptions;
      AssetImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppBarModernBinding((Toolbar) rootView, appBar, ivOptions, tvTitle);
    }
    // Example: if ivOptions is present but tvTitle is not, id is R.id.tvTitle when the block exits
    // and the message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
