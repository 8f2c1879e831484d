/*
 * Wraps the feedback dialog layout, a RelativeLayout root with a close icon, three text views and
 * a separator view. inflate builds the tree and calls bind. bind finds the five children by id and
 * reuses the root as layoutMain, throwing on the first child it cannot find. Callers set the
 * dialog's content to getRoot and wire the close icon and feedback text views through the fields.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class LayoutFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Set in bind to the root itself, so layoutMain and getRoot refer to one view.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final BanglaTextView tvFacebookFeedback;

  @NonNull
  public final BanglaTextView tvFeedbackTitle;

  @NonNull
  public final BanglaTextView tvServerFeedback;

  @NonNull
  public final View viewSeperator;

  private LayoutFeedbackDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RelativeLayout layoutMain,
      @NonNull BanglaTextView tvFacebookFeedback, @NonNull BanglaTextView tvFeedbackTitle,
      @NonNull BanglaTextView tvServerFeedback, @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutMain = layoutMain;
    this.tvFacebookFeedback = tvFacebookFeedback;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvServerFeedback = tvServerFeedback;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the dialog content is built detached, ready to be handed to whatever
    // displays it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done with addView below, which fails on
    // a null parent.
    View root = inflater.inflate(R.layout.layout_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search id is set to the view being looked for, so a break leaves the missing
    // view's id for the error message.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root itself, cast with no lookup, so this step cannot break out of the block and id
      // keeps the ivClose value.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.tvFacebookFeedback;
      BanglaTextView tvFacebookFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookFeedback == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTitle;
      BanglaTextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tvServerFeedback;
      BanglaTextView tvServerFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvServerFeedback == null) {
        break missingId;
      }

      id = R.id.viewSeperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout again here; if the root were another type, the earlier
      // cast for layoutMain would already have failed.
      return new LayoutFeedbackDialogBinding((RelativeLayout) rootView, ivClose, layoutMain,
          tvFacebookFeedback, tvFeedbackTitle, tvServerFeedback, viewSeperator);
    }
    // The resource name of the failing id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
