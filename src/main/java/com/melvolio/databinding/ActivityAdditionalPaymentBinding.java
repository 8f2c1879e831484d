/*
 * Gives typed access to the views of the activity_additional_payment layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds each required child by id,
 * wraps the included app bar in its own binding, and hands everything to the private constructor.
 * The object then holds final references, so callers read views as fields. If any required view is
 * absent, bind throws rather than return a partly filled binding.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class ActivityAdditionalPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final BanglaTextView headlineTv;

  /**
   * Fully qualified because this view is the core_module BanglaTextView, a different class from
   * the com.utils BanglaTextView used by the other text fields.
   */
  @NonNull
  public final com.melvolio.core_module.BanglaTextView payNowBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BanglaTextView reasonTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BanglaTextView solution1;

  @NonNull
  public final BanglaTextView tvPrivacyPolicy;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityAdditionalPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull BanglaTextView headlineTv,
      @NonNull com.melvolio.core_module.BanglaTextView payNowBtn, @NonNull ProgressBar progressBar,
      @NonNull BanglaTextView reasonTv, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull BanglaTextView solution1,
      @NonNull BanglaTextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headlineTv = headlineTv;
    this.payNowBtn = payNowBtn;
    this.progressBar = progressBar;
    this.reasonTv = reasonTv;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.solution1 = solution1;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdditionalPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdditionalPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent build the root's LayoutParams;
    // attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_additional_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdditionalPaymentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so id names the view that was not found.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The found view is the root of an included layout, so AppBarBinding binds its children and
      // may itself throw for one of them.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.headline_tv;
      BanglaTextView headlineTv = ViewBindings.findChildViewById(rootView, id);
      if (headlineTv == null) {
        break missingId;
      }

      id = R.id.pay_now_btn;
      // The local's declared type fixes the cast on the found view, so a view of another class at
      // this id makes the assignment throw ClassCastException.
      com.melvolio.core_module.BanglaTextView payNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (payNowBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reason_tv;
      BanglaTextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.solution_1;
      BanglaTextView solution1 = ViewBindings.findChildViewById(rootView, id);
      if (solution1 == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      BanglaTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout, matching getRoot's return
      // type.
      return new ActivityAdditionalPaymentBinding((RelativeLayout) rootView, binding_appBar,
          headlineTv, payNowBtn, progressBar, reasonTv, recyclerView, scrollView, solution1,
          tvPrivacyPolicy);
    }
    // Lookups run in a fixed order, so when several views are missing only the first is named;
    // getResourceName gives the package:type/entry form, e.g. ending in id/headline_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
