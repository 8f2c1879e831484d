/*
 * Binds the fragment_bottom_bar_layout: a LinearLayout root with six image views, several nested
 * LinearLayouts, a text view and an included media player section. The inflate methods end in
 * bind, which checks each child by ID in a fixed order and stops at the first one missing. The
 * included section is wrapped in its own ViewMediaPlayerBinding, so its inner views are reached
 * through mediaPlayerLayout rather than through fields of this class.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class FragmentBottomBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBookmark;

  @NonNull
  public final AppCompatImageView ivHighlight;

  @NonNull
  public final AppCompatImageView ivLandscape;

  @NonNull
  public final AppCompatImageView ivLeftDrawer;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivQariArrow;

  /**
   * Same object as rootView; bind casts the root to fill it.
   */
  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final LinearLayout layoutBottomMenu;

  @NonNull
  public final LinearLayout layoutQari;

  /**
   * A nested binding, not a View; its root is the view found under media_player_layout.
   */
  @NonNull
  public final ViewMediaPlayerBinding mediaPlayerLayout;

  @NonNull
  public final LinearLayout playButtonLayout;

  @NonNull
  public final BanglaTextView tvQari;

  private FragmentBottomBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBookmark, @NonNull AppCompatImageView ivHighlight,
      @NonNull AppCompatImageView ivLandscape, @NonNull AppCompatImageView ivLeftDrawer,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivQariArrow,
      @NonNull LinearLayout layoutBottomBar, @NonNull LinearLayout layoutBottomMenu,
      @NonNull LinearLayout layoutQari, @NonNull ViewMediaPlayerBinding mediaPlayerLayout,
      @NonNull LinearLayout playButtonLayout, @NonNull BanglaTextView tvQari) {
    this.rootView = rootView;
    this.ivBookmark = ivBookmark;
    this.ivHighlight = ivHighlight;
    this.ivLandscape = ivLandscape;
    this.ivLeftDrawer = ivLeftDrawer;
    this.ivPlay = ivPlay;
    this.ivQariArrow = ivQariArrow;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutBottomMenu = layoutBottomMenu;
    this.layoutQari = layoutQari;
    this.mediaPlayerLayout = mediaPlayerLayout;
    this.playButtonLayout = playButtonLayout;
    this.tvQari = tvQari;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_bottom_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomBarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivBookmark;
      AppCompatImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.ivHighlight;
      AppCompatImageView ivHighlight = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlight == null) {
        break missingId;
      }

      id = R.id.ivLandscape;
      AppCompatImageView ivLandscape = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscape == null) {
        break missingId;
      }

      id = R.id.ivLeftDrawer;
      AppCompatImageView ivLeftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftDrawer == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivQariArrow;
      AppCompatImageView ivQariArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivQariArrow == null) {
        break missingId;
      }

      // Taken by cast from the root rather than looked up. A root that is not a LinearLayout
      // throws ClassCastException here, before layoutBottomMenu and the later children are
      // checked.
      LinearLayout layoutBottomBar = (LinearLayout) rootView;

      id = R.id.layoutBottomMenu;
      LinearLayout layoutBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomMenu == null) {
        break missingId;
      }

      id = R.id.layoutQari;
      LinearLayout layoutQari = ViewBindings.findChildViewById(rootView, id);
      if (layoutQari == null) {
        break missingId;
      }

      // Found by its include ID and passed to ViewMediaPlayerBinding.bind only after the null
      // check, so that call never receives null.
      id = R.id.media_player_layout;
      View mediaPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerLayout == null) {
        break missingId;
      }
      ViewMediaPlayerBinding binding_mediaPlayerLayout = ViewMediaPlayerBinding.bind(mediaPlayerLayout);

      id = R.id.playButtonLayout;
      LinearLayout playButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (playButtonLayout == null) {
        break missingId;
      }

      id = R.id.tvQari;
      BanglaTextView tvQari = ViewBindings.findChildViewById(rootView, id);
      if (tvQari == null) {
        break missingId;
      }

      // Built from eleven looked-up views plus the root, with layoutBottomBar and rootView being
      // the same object.
      return new FragmentBottomBarLayoutBinding((LinearLayout) rootView, ivBookmark, ivHighlight,
          ivLandscape, ivLeftDrawer, ivPlay, ivQariArrow, layoutBottomBar, layoutBottomMenu,
          layoutQari, binding_mediaPlayerLayout, playButtonLayout, tvQari);
    }
    // Only the first missing ID is reported; once that view is present, a later one in the order
    // may be the next to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
