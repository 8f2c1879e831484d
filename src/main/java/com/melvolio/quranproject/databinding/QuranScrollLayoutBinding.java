/*
 * Wraps the quran_scroll_layout layout: inflate builds it, bind finds four AppCompatImageView
 * children and one TextView by ID, and getRoot returns the LinearLayout at the top. scrollLayout
 * is the root itself, so it and getRoot return the same object. Both inflate overloads end in
 * bind, which either fills every field or throws naming the first missing view.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class QuranScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView scrollAdd;

  @NonNull
  public final AppCompatImageView scrollClose;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final AppCompatImageView scrollMinus;

  @NonNull
  public final AppCompatImageView scrollPlay;

  @NonNull
  public final TextView scrollSpeedText;

  /**
   * Private, so instances come only from bind. It stores views that have already been found and
   * does not check them again.
   */
  private QuranScrollLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView scrollAdd, @NonNull AppCompatImageView scrollClose,
      @NonNull LinearLayout scrollLayout, @NonNull AppCompatImageView scrollMinus,
      @NonNull AppCompatImageView scrollPlay, @NonNull TextView scrollSpeedText) {
    this.rootView = rootView;
    this.scrollAdd = scrollAdd;
    this.scrollClose = scrollClose;
    this.scrollLayout = scrollLayout;
    this.scrollMinus = scrollMinus;
    this.scrollPlay = scrollPlay;
    this.scrollSpeedText = scrollSpeedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so the parent only supplies layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.quran_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranScrollLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID before searching. If scroll_add and scroll_close are found but
    // scroll_minus is not, the break leaves R.id.scroll_minus in id, scroll_play and
    // scroll_speedText are never searched, and the message names scroll_minus.
    missingId: {
      id = R.id.scroll_add;
      AppCompatImageView scrollAdd = ViewBindings.findChildViewById(rootView, id);
      if (scrollAdd == null) {
        break missingId;
      }

      id = R.id.scroll_close;
      AppCompatImageView scrollClose = ViewBindings.findChildViewById(rootView, id);
      if (scrollClose == null) {
        break missingId;
      }

      // scrollLayout is the root cast rather than a lookup, so it records no ID. A root that is
      // not a LinearLayout throws ClassCastException here, partway through the lookups.
      LinearLayout scrollLayout = (LinearLayout) rootView;

      id = R.id.scroll_minus;
      AppCompatImageView scrollMinus = ViewBindings.findChildViewById(rootView, id);
      if (scrollMinus == null) {
        break missingId;
      }

      id = R.id.scroll_play;
      AppCompatImageView scrollPlay = ViewBindings.findChildViewById(rootView, id);
      if (scrollPlay == null) {
        break missingId;
      }

      id = R.id.scroll_speedText;
      TextView scrollSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (scrollSpeedText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as scrollLayout.
      return new QuranScrollLayoutBinding((LinearLayout) rootView, scrollAdd, scrollClose,
          scrollLayout, scrollMinus, scrollPlay, scrollSpeedText);
    }
    // id still holds the ID of the lookup that returned null, and getResourceName turns it into a
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
