/*
 * Wraps the q_app_bar_sz layout, which is inflated straight into a caller-supplied parent, so the
 * parent itself serves as the root. bind finds a BanglaTextView and a Toolbar among the parent's
 * descendants by id, and throws NullPointerException naming the first id that is absent.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class QAppBarSzBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BanglaTextView mTitleToolbar;

  @NonNull
  public final Toolbar toolbar;

  private QAppBarSzBinding(@NonNull View rootView, @NonNull BanglaTextView mTitleToolbar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mTitleToolbar = mTitleToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QAppBarSzBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but this check still throws NullPointerException with
    // the message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind is given parent
    // rather than the inflated view.
    inflater.inflate(R.layout.q_app_bar_sz, parent);
    return bind(parent);
  }

  @NonNull
  public static QAppBarSzBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mTitleToolbar;
      BanglaTextView mTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleToolbar == null) {
        break missingId;
      }

      // Unlike the Toolbar-rooted bindings above, the Toolbar here is a child found by id, not the
      // root.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new QAppBarSzBinding(rootView, mTitleToolbar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
