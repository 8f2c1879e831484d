/*
 * Wraps the q_app_bar layout, a Toolbar root with one BanglaTextViewQuran child found by id. The
 * toolbar field is the root cast to Toolbar, so it and getRoot return the same object. bind throws
 * NullPointerException naming the id if the child is missing.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class QAppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final BanglaTextViewQuran mTitleToolbar;

  /**
   * Always the same object as rootView; see bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private QAppBarBinding(@NonNull Toolbar rootView, @NonNull BanglaTextViewQuran mTitleToolbar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mTitleToolbar = mTitleToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static QAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from the parent, but attaching is left to addView below; a true flag with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.q_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QAppBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mTitleToolbar;
      BanglaTextViewQuran mTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleToolbar == null) {
        break missingId;
      }

      // Not looked up by id: findChildViewById skips the view it starts from, so the root is used
      // directly.
      Toolbar toolbar = (Toolbar) rootView;

      return new QAppBarBinding((Toolbar) rootView, mTitleToolbar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
