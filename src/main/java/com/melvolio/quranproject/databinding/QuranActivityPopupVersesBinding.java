/*
 * Gives typed access to the four AppCompatImageView children of the quran_activity_popup_verses
 * layout and to its LinearLayout root. inflate builds the tree and passes it to bind. bind looks
 * up backward, forward, play and stop in that order, and either returns a binding with all of them
 * set or throws a NullPointerException naming the first one absent.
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

import com.melvolio.quranproject.R;

public final class QuranActivityPopupVersesBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same object as container, since both come from casting the
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backward;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView forward;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView stop;

  private QuranActivityPopupVersesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backward, @NonNull LinearLayout container,
      @NonNull AppCompatImageView forward, @NonNull AppCompatImageView play,
      @NonNull AppCompatImageView stop) {
    this.rootView = rootView;
    this.backward = backward;
    this.container = container;
    this.forward = forward;
    this.play = play;
    this.stop = stop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranActivityPopupVersesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranActivityPopupVersesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params because attachToRoot is false. The addView below attaches
    // the view when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.quran_activity_popup_verses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranActivityPopupVersesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to its own value. For example, if backward
    // and forward are found but play is not, id is R.id.play and stop is never checked.
    missingId: {
      id = R.id.backward;
      AppCompatImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      // The root itself is taken as container, cast with no id check. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.forward;
      AppCompatImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.stop;
      AppCompatImageView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      return new QuranActivityPopupVersesBinding((LinearLayout) rootView, backward, container,
          forward, play, stop);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
