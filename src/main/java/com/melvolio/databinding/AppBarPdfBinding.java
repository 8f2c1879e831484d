/*
 * Binds the app_bar_pdf layout, whose root is an appcompat Toolbar holding title and subtitle text
 * views. Both inflate overloads inflate the layout and pass the root to bind. bind finds the
 * subtitle first and then the title, and throws naming the first one missing. The binding returns
 * the Toolbar itself from getRoot, so a caller can use that view directly as the toolbar.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class AppBarPdfBinding implements ViewBinding {
  /**
   * Typed as the appcompat Toolbar, which is the class the cast in bind expects the layout root to
   * be.
   */
  @NonNull
  private final Toolbar rootView;

  /**
   * Both text views are AppCompatTextView, so the layout must declare views of that type or a
   * subclass for the typed lookups to fit.
   */
  @NonNull
  public final AppCompatTextView toolbarSubtitle;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private AppBarPdfBinding(@NonNull Toolbar rootView, @NonNull AppCompatTextView toolbarSubtitle,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the root is attached by addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarPdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is subtitle, then title. For example, if the subtitle is missing, id holds
    // R.id.toolbar_subtitle and the title is never checked.
    missingId: {
      id = R.id.toolbar_subtitle;
      AppCompatTextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // A root that is not an appcompat Toolbar makes this cast throw ClassCastException.
      return new AppBarPdfBinding((Toolbar) rootView, toolbarSubtitle, toolbarTitle);
    }
    // The error names the resource of whichever text view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
