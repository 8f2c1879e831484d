/*
 * Generated view binding for the m_activity_learn_quran_home layout, whose root must be a
 * LinearLayout. Inflate builds the view tree and bind resolves three cards, their three title
 * texts and the included app bar, which it wraps in a MAppBarNewBinding. Lookups run in a fixed
 * order and stop at the first absent id, throwing a NullPointerException that names it. Callers
 * then use the public fields, with getRoot and rootLayout returning the same root view.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.CustomText.TitleText;

public final class MActivityLearnQuranHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included app bar rather than the raw view.
   */
  @NonNull
  public final MAppBarNewBinding appBar;

  @NonNull
  public final CardView cvAudioClass;

  @NonNull
  public final CardView cvProshikkhokPorichiti;

  @NonNull
  public final CardView cvVideoClass;

  /**
   * Same object as the private root, reached by casting instead of an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleText tvAudioClass;

  @NonNull
  public final TitleText tvProshikkhokPorichiti;

  @NonNull
  public final TitleText tvVideoClass;

  private MActivityLearnQuranHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarNewBinding appBar, @NonNull CardView cvAudioClass,
      @NonNull CardView cvProshikkhokPorichiti, @NonNull CardView cvVideoClass,
      @NonNull LinearLayout rootLayout, @NonNull TitleText tvAudioClass,
      @NonNull TitleText tvProshikkhokPorichiti, @NonNull TitleText tvVideoClass) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvAudioClass = cvAudioClass;
    this.cvProshikkhokPorichiti = cvProshikkhokPorichiti;
    this.cvVideoClass = cvVideoClass;
    this.rootLayout = rootLayout;
    this.tvAudioClass = tvAudioClass;
    this.tvProshikkhokPorichiti = tvProshikkhokPorichiti;
    this.tvVideoClass = tvVideoClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityLearnQuranHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityLearnQuranHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false; attaching, when asked, is
    // done separately below.
    View root = inflater.inflate(R.layout.m_activity_learn_quran_home, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityLearnQuranHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A lookup that returns null breaks out of this block with id still set to that lookup's id,
    // skipping the return.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Binds the app bar's own children immediately, so its failures come before any card is
      // checked.
      MAppBarNewBinding binding_appBar = MAppBarNewBinding.bind(appBar);

      id = R.id.cvAudioClass;
      CardView cvAudioClass = ViewBindings.findChildViewById(rootView, id);
      if (cvAudioClass == null) {
        break missingId;
      }

      id = R.id.cvProshikkhokPorichiti;
      CardView cvProshikkhokPorichiti = ViewBindings.findChildViewById(rootView, id);
      if (cvProshikkhokPorichiti == null) {
        break missingId;
      }

      id = R.id.cvVideoClass;
      CardView cvVideoClass = ViewBindings.findChildViewById(rootView, id);
      if (cvVideoClass == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here, after the card lookups but before
      // the title lookups.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvAudioClass;
      TitleText tvAudioClass = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioClass == null) {
        break missingId;
      }

      id = R.id.tvProshikkhokPorichiti;
      TitleText tvProshikkhokPorichiti = ViewBindings.findChildViewById(rootView, id);
      if (tvProshikkhokPorichiti == null) {
        break missingId;
      }

      id = R.id.tvVideoClass;
      TitleText tvVideoClass = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoClass == null) {
        break missingId;
      }

      return new MActivityLearnQuranHomeBinding((LinearLayout) rootView, binding_appBar,
          cvAudioClass, cvProshikkhokPorichiti, cvVideoClass, rootLayout, tvAudioClass,
          tvProshikkhokPorichiti, tvVideoClass);
    }
    // Converts the stored id to a readable name; if cvVideoClass is absent, the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
