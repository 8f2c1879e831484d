/*
 * Binds the invisible_quran_layout tree, whose RelativeLayout root doubles as the header layout
 * and contains an app icon, a title, a URL text and a bottom view. Both inflate variants inflate
 * the layout and pass the root to bind. bind checks four children by id and builds the binding, or
 * reports the first child it could not find.
 */
package com.melvolio.quranproject.databinding;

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

import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class InvisibleQuranLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  /**
   * Same object as rootView: the layout's root view is itself the header layout, so both fields
   * point at one view.
   */
  @NonNull
  public final RelativeLayout quranHeaderLayout;

  @NonNull
  public final BanglaTextViewQuran tvTitle;

  @NonNull
  public final AppCompatTextView tvUrl;

  @NonNull
  public final View viewBottom;

  private InvisibleQuranLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAppIcon, @NonNull RelativeLayout quranHeaderLayout,
      @NonNull BanglaTextViewQuran tvTitle, @NonNull AppCompatTextView tvUrl,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.quranHeaderLayout = quranHeaderLayout;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvisibleQuranLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout_* attributes are not applied and it is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvisibleQuranLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. Attaching happens only through the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.invisible_quran_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvisibleQuranLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.ivAppIcon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      // The header is the root itself, so it is cast rather than looked up and has no null check.
      // This cast runs before the tvTitle lookup, so a root of another type throws
      // ClassCastException even if the remaining children exist.
      RelativeLayout quranHeaderLayout = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      BanglaTextViewQuran tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      // Typed as plain View, so any view class under this id is accepted.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once via quranHeaderLayout, and both fields
      // end up as the same RelativeLayout.
      return new InvisibleQuranLayoutBinding((RelativeLayout) rootView, ivAppIcon, quranHeaderLayout,
          tvTitle, tvUrl, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
