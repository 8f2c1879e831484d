/*
 * Binds the layout_feedback_dialog resource to typed fields: a RelativeLayout root with a close
 * image, a title, three feedback-option text views and a separator. inflate builds the tree
 * without attaching it, optionally adds it to the given parent, then calls bind. bind looks up six
 * children in a fixed order and either constructs the binding or throws, naming the first missing
 * id. layoutMain and the private root refer to the same view.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final BanglaTextView tvFacebookFeedback;

  @NonNull
  public final BanglaTextView tvFeedbackTitle;

  @NonNull
  public final BanglaTextView tvServerFeedback;

  @NonNull
  public final BanglaTextView tvWhatsAppFeedback;

  /**
   * This field is typed as plain View, so any view class carrying the viewSeperator id satisfies
   * the lookup.
   */
  @NonNull
  public final View viewSeperator;

  private LayoutFeedbackDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RelativeLayout layoutMain,
      @NonNull BanglaTextView tvFacebookFeedback, @NonNull BanglaTextView tvFeedbackTitle,
      @NonNull BanglaTextView tvServerFeedback, @NonNull BanglaTextView tvWhatsAppFeedback,
      @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutMain = layoutMain;
    this.tvFacebookFeedback = tvFacebookFeedback;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvServerFeedback = tvServerFeedback;
    this.tvWhatsAppFeedback = tvWhatsAppFeedback;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done below with addView. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // layoutMain is the root itself, so it is cast rather than looked up among the children. It
      // needs no id check and can never trigger the missing-view exception.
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

      id = R.id.tvWhatsAppFeedback;
      BanglaTextView tvWhatsAppFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppFeedback == null) {
        break missingId;
      }

      id = R.id.viewSeperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      return new LayoutFeedbackDialogBinding((RelativeLayout) rootView, ivClose, layoutMain,
          tvFacebookFeedback, tvFeedbackTitle, tvServerFeedback, tvWhatsAppFeedback, viewSeperator);
    }
    // id holds the lookup that failed, so the message names the first missing view in check order.
    // For example, if tvServerFeedback and viewSeperator are both gone, the tvServerFeedback id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
