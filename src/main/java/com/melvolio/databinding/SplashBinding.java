/*
 * Binds the splash layout, whose root is a RelativeLayout, to four typed fields: three children
 * found by id and one that is the root itself. inflate creates the tree and passes it to bind.
 * bind checks the children in order and throws a NullPointerException naming the first missing id,
 * so a constructed instance has no null fields.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class SplashBinding implements ViewBinding {
  /**
   * Same object as layoutSplash; getRoot returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCompanyLogo;

  @NonNull
  public final RelativeLayout layoutSplash;

  @NonNull
  public final AppCompatTextView tvCopyright;

  @NonNull
  public final AppCompatTextView tvSplash;

  private SplashBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCompanyLogo, @NonNull RelativeLayout layoutSplash,
      @NonNull AppCompatTextView tvCopyright, @NonNull AppCompatTextView tvSplash) {
    this.rootView = rootView;
    this.ivCompanyLogo = ivCompanyLogo;
    this.layoutSplash = layoutSplash;
    this.tvCopyright = tvCopyright;
    this.tvSplash = tvSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is attached by addView rather than by the inflater so that bind always receives the
    // layout's root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.ivCompanyLogo;
      AppCompatImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      // Not looked up by id, because findChildViewById searches only the views beneath rootView,
      // not rootView itself. The root is taken by cast instead, so this step cannot break out and
      // leaves id unchanged.
      RelativeLayout layoutSplash = (RelativeLayout) rootView;

      id = R.id.tvCopyright;
      AppCompatTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvSplash;
      AppCompatTextView tvSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash == null) {
        break missingId;
      }

      return new SplashBinding((RelativeLayout) rootView, ivCompanyLogo, layoutSplash, tvCopyright,
          tvSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
