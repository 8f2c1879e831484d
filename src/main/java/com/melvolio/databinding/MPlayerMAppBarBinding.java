/*
 * Binds the m_player_m_app_bar layout, whose root is a Toolbar holding one custom text view,
 * toolbar_title. inflate builds the tree and passes its root to bind. bind returns a binding only
 * if toolbar_title is found under the root and throws otherwise.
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
    // With one required child, the labeled block has a single exit: toolbar_title is missing, and
    // id already holds its value for the message.
    missingId: {
      id = R.id.toolbar_title;
      BanglaTextViewAlways toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // A root that is not a Toolbar fails this cast with ClassCastException.
      return new MPlayerMAppBarBinding((Toolbar) rootView, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
