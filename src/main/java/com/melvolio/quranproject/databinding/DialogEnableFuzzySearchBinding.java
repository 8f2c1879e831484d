/*
 * Inflates the dialog for enabling fuzzy search and binds its title, message, OK and cancel text
 * views plus a ProgressBar. bind checks the five children by id in a fixed order, throws a
 * NullPointerException naming the first missing one, and casts the RelativeLayout root only when
 * building the instance. BanglaTextView here is imported from the core_module package, not from
 * the package the other dialog bindings use, so the layout must use that class or the lookups
 * throw ClassCastException.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.BanglaTextView;
import com.melvolio.quranproject.R;

public final class DialogEnableFuzzySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BanglaTextView cancelButton;

  @NonNull
  public final BanglaTextView message;

  @NonNull
  public final BanglaTextView okButton;

  /**
   * Bound like the other views; nothing here changes its visibility, so it starts in whatever
   * state the layout declares.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BanglaTextView title;

  private DialogEnableFuzzySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull BanglaTextView cancelButton, @NonNull BanglaTextView message,
      @NonNull BanglaTextView okButton, @NonNull ProgressBar progressBar,
      @NonNull BanglaTextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.message = message;
    this.okButton = okButton;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnableFuzzySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnableFuzzySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_enable_fuzzy_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnableFuzzySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The ids are snake_case (cancel_button, ok_button, progress_bar) while the fields are camel
      // case. If the cancel view is absent, the message ends in "id/cancel_button".
      id = R.id.cancel_button;
      BanglaTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.message;
      BanglaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok_button;
      BanglaTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      BanglaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Four of the arguments are BanglaTextView, so a swap here compiles but binds the wrong
      // views; the order must match the constructor's parameters.
      return new DialogEnableFuzzySearchBinding((RelativeLayout) rootView, cancelButton, message,
          okButton, progressBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
