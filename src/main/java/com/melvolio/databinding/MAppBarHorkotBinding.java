/*
 * Wraps the view inflated from R.layout.m_app_bar_horkot in an object that holds the Toolbar root
 * and its title text view. Both inflate overloads inflate the layout and then call bind, and bind
 * can also be called directly on a view that is already inflated. bind looks up the title child
 * once and throws if it is absent, so a returned binding never holds a null view.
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
import com.utils.BanglaTextViewAlways;

public final class MAppBarHorkotBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final BanglaTextViewAlways toolbarTitle;

  private MAppBarHorkotBinding(@NonNull Toolbar rootView,
      @NonNull BanglaTextViewAlways toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MAppBarHorkotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MAppBarHorkotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater only uses it to build layout
    // parameters; attaching happens below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.m_app_bar_horkot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MAppBarHorkotBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID that gets reported.
    int id;
    missingId: {
      id = R.id.toolbar_title;
      BanglaTextViewAlways toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a Toolbar.
      return new MAppBarHorkotBinding((Toolbar) rootView, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
