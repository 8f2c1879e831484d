/*
 * Binds the app_bar_hadith layout, a Toolbar root with a title text view and a subtitle text view.
 * bind checks the subtitle, then the title, and throws an error naming whichever one it finds
 * missing first.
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
import com.utils.BanglaTextView;

public final class AppBarHadithBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * The root itself under another name: bind assigns the cast rootView here, so it equals
   * getRoot().
   */
  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final BanglaTextView tvSubTitle;

  @NonNull
  public final BanglaTextView tvTitle;

  private AppBarHadithBinding(@NonNull Toolbar rootView, @NonNull Toolbar appBar,
      @NonNull BanglaTextView tvSubTitle, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHadithBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached toolbar binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarHadithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the Toolbar root, not parent, reaches bind. Attachment,
    // which needs a non-null parent, is done next.
    View root = inflater.inflate(R.layout.app_bar_hadith, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarHadithBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a Toolbar throws ClassCastException
    // even when both text views exist.
    Toolbar appBar = (Toolbar) rootView;

    int id;
    missingId: {
      id = R.id.tvSubTitle;
      BanglaTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // tvTitle is read from com.melvolio.namajtime.R while tvSubTitle uses com.melvolio.R; both ids must
      // resolve in the inflated layout.
      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppBarHadithBinding((Toolbar) rootView, appBar, tvSubTitle, tvTitle);
    }
    // id holds the view that caused the break: tvSubTitle if it was absent, otherwise tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
