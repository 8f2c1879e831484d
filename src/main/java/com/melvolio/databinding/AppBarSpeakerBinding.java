/*
 * Binds the speaker app bar layout: a Toolbar root with an AppCompatImageView info icon and a
 * BanglaTextView title. inflate hands the unattached root to bind, which casts it, looks up ivInfo
 * then tvTitle and builds the instance only when both exist.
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

public final class AppBarSpeakerBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * The root itself, cast once in bind and stored both here and in rootView.
   */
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
    // With a null parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarSpeakerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      Toolbar appBar = (Toolbar) rootView;

      // The lookup searches the Toolbar's descendants only, so ivInfo must sit below the root and
      // cannot be the root.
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
    // Example: an empty Toolbar fails at the first lookup, so the message names ivInfo, never
    // tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
