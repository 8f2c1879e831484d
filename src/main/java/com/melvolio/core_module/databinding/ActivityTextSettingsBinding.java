/*
 * Wraps the activity_text_settings view tree and holds typed references to its app bar,
 * justification card, switch and two text views. inflate builds the tree without attaching, adds
 * it to the parent only when asked, and hands it to bind. bind looks up each required id in layout
 * order, wraps the included app bar in its own binding, and throws naming the first id it cannot
 * find.
 */
package com.melvolio.core_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.BanglaTextView;
import com.melvolio.core_module.R;

/**
 * Binding for activity_text_settings: the app bar, the justification card with its switch and
 * the hint below it.
 */
public final class ActivityTextSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoreAppBarBinding appBar;

  @NonNull
  public final CardView layoutTextJustification;

  /**
   * The same object that getRoot returns, exposed under its layout id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwitchCompat switchTextJustification;

  @NonNull
  public final BanglaTextView tvJustificationMessage;

  @NonNull
  public final BanglaTextView tvTextJustification;

  private ActivityTextSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CoreAppBarBinding appBar, @NonNull CardView layoutTextJustification,
      @NonNull LinearLayout rootLayout, @NonNull SwitchCompat switchTextJustification,
      @NonNull BanglaTextView tvJustificationMessage,
      @NonNull BanglaTextView tvTextJustification) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutTextJustification = layoutTextJustification;
    this.rootLayout = rootLayout;
    this.switchTextJustification = switchTextJustification;
    this.tvJustificationMessage = tvJustificationMessage;
    this.tvTextJustification = tvTextJustification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's root LinearLayout, not the parent,
    // which bind needs; the parent only supplies layout params. Passing attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_text_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was missing; the
    // first missing one in this order is the one reported.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar is found as a plain View and passed to CoreAppBarBinding.bind, whose
      // result becomes the appBar field.
      CoreAppBarBinding binding_appBar = CoreAppBarBinding.bind(appBar);

      id = R.id.layoutTextJustification;
      CardView layoutTextJustification = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextJustification == null) {
        break missingId;
      }

      // The root itself carries the rootLayout id.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.switchTextJustification;
      SwitchCompat switchTextJustification = ViewBindings.findChildViewById(rootView, id);
      if (switchTextJustification == null) {
        break missingId;
      }

      id = R.id.tvJustificationMessage;
      BanglaTextView tvJustificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvJustificationMessage == null) {
        break missingId;
      }

      id = R.id.tvTextJustification;
      BanglaTextView tvTextJustification = ViewBindings.findChildViewById(rootView, id);
      if (tvTextJustification == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTextSettingsBinding((LinearLayout) rootView, binding_appBar,
          layoutTextJustification, rootLayout, switchTextJustification, tvJustificationMessage,
          tvTextJustification);
    }
    // getResourceName gives the package:id/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
