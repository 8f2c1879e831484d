/*
 * Binds the dialog_yes_no_progress_layout tree into final fields: a CardView root with ok and
 * cancel buttons, a ProgressBar, an inner RelativeLayout, and BanglaTextView title and text.
 * inflate leads to bind, which resolves six ids in a fixed order and throws naming the first
 * missing one. It shares ids such as ok_button and root_layout with DialogYesNoLayoutBinding, but
 * it types the buttons only as TextView, so any TextView subclass under those ids is accepted
 * here.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class DialogYesNoProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BanglaTextView textId;

  @NonNull
  public final BanglaTextView titleId;

  private DialogYesNoProgressLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView cancelButton, @NonNull TextView okButton, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootLayout, @NonNull BanglaTextView textId,
      @NonNull BanglaTextView titleId) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.textId = textId;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesNoProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesNoProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The parent, if given, supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_yes_no_progress_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesNoProgressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById is generic, so assigning its result to a TextView local inserts a cast.
      // A view of an unrelated class under this id throws ClassCastException instead of taking the
      // missing-view path.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // progress_bar is required like every other id, so a layout without it makes bind throw.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.text_id;
      BanglaTextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.title_id;
      BanglaTextView titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      // The CardView cast comes after all six lookups, so missing ids are reported before a wrong
      // root type is.
      return new DialogYesNoProgressLayoutBinding((CardView) rootView, cancelButton, okButton,
          progressBar, rootLayout, textId, titleId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
