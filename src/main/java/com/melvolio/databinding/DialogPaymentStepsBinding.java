/*
 * Binds the dialog_payment_steps layout: a close icon, a step label, a ViewPager2 with its page
 * indicator, and the layout that holds them. inflate inflates the layout and calls bind. bind
 * takes the root itself as dialogRoot and looks up the other five views by id. A binding is built
 * only when every lookup succeeds; otherwise a NullPointerException names the first missing id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvolio.R;
import com.melvolio.core_module.library.pageindicatorview.PageIndicatorView2;
import com.utils.BanglaTextView;

public final class DialogPaymentStepsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as dialogRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The layout's top FrameLayout exposed as a named field; bind fills it from the root, not from a
   * child lookup.
   */
  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final PageIndicatorView2 indicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final BanglaTextView tvStep;

  @NonNull
  public final ViewPager2 viewPager2;

  private DialogPaymentStepsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogRoot, @NonNull PageIndicatorView2 indicator,
      @NonNull ImageView ivClose, @NonNull LinearLayout mainLayout, @NonNull BanglaTextView tvStep,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.mainLayout = mainLayout;
    this.tvStep = tvStep;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root its parent's layout params; addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_payment_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentStepsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is taken by a plain cast because findChildViewById searches only below rootView.
      // There is no id lookup here, so this field can never be the one reported missing.
      FrameLayout dialogRoot = (FrameLayout) rootView;

      // From here the lookups follow field order, and the first null ends the block with id set.
      id = R.id.indicator;
      PageIndicatorView2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tvStep;
      BanglaTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and dialogRoot refer to the same
      // FrameLayout.
      return new DialogPaymentStepsBinding((FrameLayout) rootView, dialogRoot, indicator, ivClose,
          mainLayout, tvStep, viewPager2);
    }
    // Builds the error message from the id that the last lookup left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
