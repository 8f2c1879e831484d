/*
 * Binds the view_popup_menu layout, a LinearLayout root holding six AppCompatImageButton children,
 * to final typed fields. Both inflate overloads finish in bind, which checks each button by ID in
 * alphabetical order. It throws a NullPointerException naming the first absent button, and calls
 * the private constructor only when all six exist.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class ViewPopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton bookmarkButton;

  @NonNull
  public final AppCompatImageButton copyButton;

  @NonNull
  public final AppCompatImageButton overflowButton;

  @NonNull
  public final AppCompatImageButton playButton;

  @NonNull
  public final AppCompatImageButton shareButton;

  @NonNull
  public final AppCompatImageButton translationButton;

  /**
   * Reached only from bind, so every argument is a view that was found.
   */
  private ViewPopupMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton bookmarkButton, @NonNull AppCompatImageButton copyButton,
      @NonNull AppCompatImageButton overflowButton, @NonNull AppCompatImageButton playButton,
      @NonNull AppCompatImageButton shareButton,
      @NonNull AppCompatImageButton translationButton) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.copyButton = copyButton;
    this.overflowButton = overflowButton;
    this.playButton = playButton;
    this.shareButton = shareButton;
    this.translationButton = translationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView rather than by the inflater, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupMenuBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search keeps the failing ID available after a break. With copyButton
    // and shareButton both absent, only copyButton, the second lookup, is reported.
    missingId: {
      id = R.id.bookmarkButton;
      AppCompatImageButton bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.copyButton;
      AppCompatImageButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.overflowButton;
      AppCompatImageButton overflowButton = ViewBindings.findChildViewById(rootView, id);
      if (overflowButton == null) {
        break missingId;
      }

      // R.id.playButton is also used by view_media_player; the two do not clash because the search
      // stays inside this rootView.
      id = R.id.playButton;
      AppCompatImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.translationButton;
      AppCompatImageButton translationButton = ViewBindings.findChildViewById(rootView, id);
      if (translationButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ViewPopupMenuBinding((LinearLayout) rootView, bookmarkButton, copyButton,
          overflowButton, playButton, shareButton, translationButton);
    }
    // getResourceName converts the id left by the break into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
