/*
 * Holds typed references for the m_player_m_app_bar layout, whose root is a Toolbar containing a
 * single required title text view. inflate creates the tree, and bind checks for that title before
 * wrapping the Toolbar.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextViewAlways;

public final class MPlayerMAppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final BanglaTextViewAlways toolbarTitle;

  private MPlayerMAppBarBinding(@NonNull Toolbar rootView,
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
  public static MPlayerMAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MPlayerMAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_player_m_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MPlayerMAppBarBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the missing-view exception can only ever name toolbar_title.
    missingId: {
      id = R.id.toolbar_title;
      BanglaTextViewAlways toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be an androidx Toolbar. A different root
      // type throws ClassCastException even when the title was found.
      return new MPlayerMAppBarBinding((Toolbar) rootView, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
